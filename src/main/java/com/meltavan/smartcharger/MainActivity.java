/*
 * Shows the signed-in user's devices as a list, and opens the add-device, settings and about
 * screens from the toolbar menu. onCreate binds the views, clears the default title and installs
 * an adapter over the field data. onResume then refills data from the Tuya SDK's device list and
 * tells the adapter to redraw. The adapter reads data by position for both the row count and each
 * row, so the list and the adapter must be changed together.
 */
package com.meltavan.smartcharger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavan.smartcharger.activities.AboutActivity;
import com.meltavan.smartcharger.activities.AddDeviceActivity;
import com.meltavan.smartcharger.activities.DeviceDetailActivity;
import com.meltavan.smartcharger.activities.SettingProgressActivity;
import com.meltavan.smartcharger.utils.Constants;
import com.meltavan.smartcharger.utils.SPUtils;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's chargers. Tapping one stores its id under Constants.CURRENT_DEVICE_ID,
 * where the detail screens read it, and opens it.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.text_main_title)
    TextView textMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_devices)
    RecyclerView rcvDevices;

    /**
     * Owned by the activity and read directly by the inner adapter. The same instance is kept and
     * only its contents are replaced, so the adapter never needs a new reference.
     */
    private final List<DeviceBean> data = new ArrayList<>();
    private DeviceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set; before this call the view fields are null.
        ButterKnife.bind(this);
        // Clears the activity title so the toolbar shows only the heading put in textMainTitle.
        setTitle(null);
        setSupportActionBar(toolbar);
        textMainTitle.setText("我的设备");
        rcvDevices.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter();
        rcvDevices.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again each time, so a charger paired on the add-device screen shows on return.
        data.clear();
        data.addAll(TuyaUser.getDeviceInstance().getDevList());
        // The whole list was replaced, so every row is rebound rather than tracking single
        // changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_device:
                startActivity(new Intent(this, AddDeviceActivity.class));
                break;
            case R.id.action_setting:
                startActivity(new Intent(this, SettingProgressActivity.class));
                break;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
        // Ids not matched above get only this default handling.
        return super.onOptionsItemSelected(item);
    }

    private class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false: the parent supplies layout params, while RecyclerView
            // attaches the row itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Recycled holders are rebound here with a fresh listener, so a tap always uses the
            // device now shown in that row.
            final DeviceBean device = data.get(position);
            holder.name.setText(device.getName());
            holder.id.setText(device.getDevId());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the detail screen starts, so the id is already there when that
                    // screen reads it at launch.
                    SPUtils.set(MainActivity.this, Constants.CURRENT_DEVICE_ID, device.getDevId());
                    startActivity(new Intent(MainActivity.this, DeviceDetailActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name;
            TextView id;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.text_device_name);
                id = itemView.findViewById(R.id.text_device_id);
            }
        }
    }
}
