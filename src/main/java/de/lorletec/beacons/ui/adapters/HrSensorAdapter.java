/*
 * Lists scanned BeaconDevice entries with one row per MAC address, each showing the device's
 * toString text. addOrUpdateDevice keeps MACs unique and sends the matching RecyclerView change or
 * insert notification.
 */
package de.lorletec.beacons.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.ArrayList;

import app.bluetooth2.LayoutIds;
import app.bluetooth2.ViewIds;
import app.paging.RecyclerAdapterHelper;
import app.ble.scan.BeaconDevice;
import app.util2.EmptyChecks;

public class HrSensorAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<BeaconDevice, HrSensorAdapter.ViewHolder> {

    /**
     * Each holder registers itself with the enclosing adapter's click handling, so the row
     * listener set through RecyclerAdapterHelper reaches it.
     */
    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BeaconDevice> {

        private TextView textView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(ViewIds.sensorName);
            HrSensorAdapter.this.bindClickListener(this);
        }

        @Override
        public void bindData(BeaconDevice device) {
            textView.setText(device.toString());
        }
    }

    public HrSensorAdapter() {
        super(LayoutIds.itemHrSensor);

        // Starts as an empty list, so the first device always takes the append path.
        items = new ArrayList<>();
    }

    public void addOrUpdateDevice(BeaconDevice device) {
        // check for duplicates
        if (!EmptyChecks.isEmptyCollection(items)) {
            // Linear search by MAC. If A and B are listed and a changed B arrives, index 1 is
            // replaced and notified. An equal B returns without any notification.
            for (int i = 0; i < items.size(); i++) {
                BeaconDevice d = items.get(i);
                if (d.mac.equals(device.mac)) {
                    if (!d.equals(device)) {
                        items.set(i, device);
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
        // A new MAC is appended, and its index, size minus one, is reported as inserted.
        items.add(device);
        notifyItemInserted(items.size() - 1);
    }


}
