// Stand-in for the IKEv2 VPN library's state service (strongSwan-like): it holds the tunnel's state
// and error, tells registered listeners of each change, and is bound by the home screen.
package com.unlimited.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VpnStateService extends Service {
    /** The running service, for CharonVpnService (the library binds it in-process). */
    static VpnStateService instance;

    private final List<StateListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new ServiceBinder();
    private State state = State.DISABLED;
    private ErrorState errorState = ErrorState.NO_ERROR;
    private long connectionID;

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
    }

    /**
     * Only two error states here, so a connection fails only by a lookup.
     */
    public enum ErrorState {
        NO_ERROR,
        LOOKUP_FAILED,
    }

    public interface StateListener {
        void stateChanged();
    }

    public class ServiceBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(StateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public long getConnectionID() {
        return connectionID;
    }

    /** Goes DISCONNECTING now and DISABLED on the next turn of the main looper. */
    public void disconnect() {
        if (state == State.DISABLED && errorState == ErrorState.NO_ERROR) {
            return;
        }
        errorState = ErrorState.NO_ERROR;
        setState(State.DISCONNECTING);
        handler.post(() -> setState(State.DISABLED));
    }

    void startConnection() {
        connectionID++;
        errorState = ErrorState.NO_ERROR;
        setState(State.CONNECTING);
    }

    void setError(ErrorState error) {
        errorState = error;
        notifyListeners();
    }

    void setState(State newState) {
        state = newState;
        notifyListeners();
    }

    private void notifyListeners() {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.stateChanged();
        }
    }
}
