/*
 * Displays a static help page and applies the settings-screen palette in code. The root and
 * content containers get bg_setting_screen, all fifteen title views get text_setting_item, and the
 * back icon is replaced with the settings back drawable. Tapping the title row closes the page. No
 * state is kept beyond the views.
 */
package com.fast.connect.proxy.vpn.unlimited.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fast.connect.proxy.vpn.unlimited.R;
import app.base.BaseActivity;

public class HelpActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The fifteen lookups need activity_help to define tv_title_1 through tv_title_15. A
        // missing id returns null, and the matching setTextColor call below would then throw.
        TextView tv1 = this.findViewById(R.id.tv_title_1);
        TextView tv2 = this.findViewById(R.id.tv_title_2);
        TextView tv3 = this.findViewById(R.id.tv_title_3);
        TextView tv4 = this.findViewById(R.id.tv_title_4);
        TextView tv5 = this.findViewById(R.id.tv_title_5);
        TextView tv6 = this.findViewById(R.id.tv_title_6);
        TextView tv7 = this.findViewById(R.id.tv_title_7);
        TextView tv8 = this.findViewById(R.id.tv_title_8);
        TextView tv9 = this.findViewById(R.id.tv_title_9);
        TextView tv10 = this.findViewById(R.id.tv_title_10);
        TextView tv11 = this.findViewById(R.id.tv_title_11);
        TextView tv12 = this.findViewById(R.id.tv_title_12);
        TextView tv13 = this.findViewById(R.id.tv_title_13);
        TextView tv14 = this.findViewById(R.id.tv_title_14);
        TextView tv15 = this.findViewById(R.id.tv_title_15);
        ImageView back = this.findViewById(R.id.iv_back);
        LinearLayout tile = this.findViewById(R.id.tile_title);
        // The whole title row acts as the back control and just finishes the activity, returning
        // to the screen that started it.
        tile.setOnClickListener(v -> {
            finish();
        });
        ConstraintLayout mainLayout = this.findViewById(R.id.fl_root);
        LinearLayout contentLayout = this.findViewById(R.id.ll_main_content);

        // The single-argument Resources.getColor resolves each color without applying the activity
        // theme.
        mainLayout.setBackgroundColor(getResources().getColor(R.color.bg_setting_screen));

        contentLayout.setBackgroundColor(getResources().getColor(R.color.bg_setting_screen));
        // Every title gets the same color resource and overrides any text color set in the layout,
        // so changing one entry's color means changing its call here.
        tv1.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv2.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv3.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv4.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv5.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv6.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv7.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv8.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv9.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv10.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv11.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv12.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv13.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv14.setTextColor(getResources().getColor(R.color.text_setting_item));
        tv15.setTextColor(getResources().getColor(R.color.text_setting_item));

        // Replaces the drawable the layout assigns, so the back arrow uses the settings-screen
        // icon.
        back.setImageResource(R.drawable.icon_setting_back);
    }

}
