/*
 * Turns a flat server list into per-country rows with buildItems and shows them through setList.
 * On a row tap it writes that country's lowest-delay server into the ServerListActivity listener
 * before calling the listener's B method. Rows show flag, name, server count and delay from each
 * CountryBean. Holder caches the four views, so binding only sets values.
 */
package app.vpn.client.main.core.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.connect.proxy.vpn.unlimited.R;
import com.fast.connect.proxy.vpn.unlimited.data.bean.CountryBean;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;
import com.fast.connect.proxy.vpn.unlimited.servers.ServerListActivity;

import app.common.AppUtils;
import d.a.a.a.a.j.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per country. A tap picks that country's fastest server for the list screen and tells
 * the listener.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.Holder> {
    /**
     * Must be a ServerListActivity, since the click handler casts it to set selectedServer.
     */
    public b listener;
    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    public List<CountryBean> items = new ArrayList<>();

    /**
     * Groups the servers by country, keeping the order in which each country first appears.
     */
    public List<CountryBean> buildItems(List<ServerBean> servers) {
        // LinkedHashMap keeps first-appearance order: servers US, DE, US give the rows US (2
        // servers) then DE (1).
        Map<String, CountryBean> countries = new LinkedHashMap<>();
        for (ServerBean server : servers) {
            // Servers with the same code share one bean. A null code is a valid key, so all such
            // servers form one row.
            CountryBean country = countries.get(server.getCountryCode());
            if (country == null) {
                country = new CountryBean();
                country.setCountryCode(server.getCountryCode());
                country.setServerBeans(new ArrayList<>());
                countries.put(server.getCountryCode(), country);
            }
            country.getServerBeans().add(server);
        }
        // Every CountryBean built here holds at least one server, which the click's
        // Collections.min needs.
        return new ArrayList<>(countries.values());
    }

    public void setList(List<CountryBean> list) {
        // Keeps the caller's list rather than a copy, and redraws every row.
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CountryBean country = items.get(position);
        holder.flag.setImageResource(country.getCountryFlag());
        holder.name.setText(country.getCountryName());
        holder.count.setText(String.valueOf(country.getServerCount()));
        // Shows CountryBean's own delay figure; for example, 85 becomes "85 ms".
        holder.delay.setText(country.getDelay() + " ms");
        // Recreated on each bind, so the handler always refers to the row's current country.
        holder.itemView.setOnClickListener(v -> {
            ((ServerListActivity) listener).selectedServer = Collections.min(country.getServerBeans(), AppUtils::compareByDelay);
            // Called after selectedServer is set, so the listener sees the new choice.
            listener.B();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final TextView count;
        public final TextView delay;

        public Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.iv_flag);
            name = view.findViewById(R.id.tv_country);
            count = view.findViewById(R.id.tv_count);
            delay = view.findViewById(R.id.tv_delay);
        }
    }
}
