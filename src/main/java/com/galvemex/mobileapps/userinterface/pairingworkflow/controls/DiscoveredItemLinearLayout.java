/*
 * A list-item row that inflates its layout into itself and briefly flashes an inner layout:
 * changeBackgroundColor paints it with the accent color and schedules a return to white 500 ms
 * later on a Handler.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galvemex.mobileapps.userinterface.R;

public final class DiscoveredItemLinearLayout extends LinearLayout {
    private static final int DELAY = 500;
    public DiscoveredItemLinearLayout(Context context) {
        super(context);
        initialize(context);
        selectedColor = ContextCompat.getColor(getContext(), R.color.colorAccentDark);
        whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        // This lookup runs only after initialize has inflated the layout into this view; before
        // that, findViewById would find nothing.
        child = findViewById(R.id.pairing_doverdevice_listitemlayout);
    }

    private LinearLayout child;
    private int selectedColor;
    private int whiteColor;

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pairing_discovereddevice_listitem, this);
    }

    private final Handler handler = new Handler();
    private Runnable setBackgroundWhiteRunnable;

    public void changeBackgroundColor() {

        child.setBackgroundColor(selectedColor);
        if (setBackgroundWhiteRunnable != null) {
            // Cancelling the pending reset means rapid calls keep the highlight until 500 ms after
            // the last call.
            handler.removeCallbacks(setBackgroundWhiteRunnable);
        }
        setBackgroundWhiteRunnable = new Runnable() {
            @Override
            public void run() {
                child.setBackgroundColor(whiteColor);
            }
        };

        handler.postDelayed(setBackgroundWhiteRunnable, DELAY);
    }
}
