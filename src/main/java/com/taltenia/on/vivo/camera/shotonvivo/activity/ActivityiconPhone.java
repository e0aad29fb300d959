/*
 * Lets the user pick one drawable from ActivityStart.logo. Each entry is shown as an image-only
 * list row, with a banner from loadads above. Tapping a row stores its index in the static
 * ActivityStart.type, shows a toast and closes the screen; nothing is returned through an Intent.
 */
package com.taltenia.on.vivo.camera.shotonvivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltenia.on.vivo.camera.shotonvivo.R;
import com.taltenia.on.vivo.camera.shotonvivo.adsmodel.loadads;

public class ActivityiconPhone extends AppCompatActivity {
    Context context;
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        bannerads();
        context = this;
        lv = findViewById(R.id.listView);
        lv.setAdapter(new CustomAdapter(this, ActivityStart.logo));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position equals the logo index because getView draws logo[position]. Tapping
                // the fourth row, for example, sets type to 3.
                ActivityStart.type = position;
                Toast.makeText(context, "Logo Selected", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void bannerads() {
        LinearLayout ll = findViewById(R.id.llbanner);
        ll.addView(loadads.getInstance().addbanner(this));
    }

    public class CustomAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        String[] result;
        Context context;
        int[] imageId;

        /**
         * The passed array is stored, but getCount and getView read ActivityStart.logo directly.
         */
        public CustomAdapter(ActivityiconPhone activity, int[] imageId) {
            this.imageId = imageId;
            context = activity;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Row count follows ActivityStart.logo, which keeps every index in getView within
            // bounds.
            return ActivityStart.logo.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the row index boxed as an Integer, not the drawable id.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            TextView tv;
            ImageView img;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored. The holder is not
            // kept as a tag, so it only groups the two lookups here.
            Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.list_item, null);
            holder.tv = rowView.findViewById(R.id.textView1);
            // The shared list_item layout has a text view; it is hidden so only the logo shows.
            holder.tv.setVisibility(View.GONE);
            holder.img = rowView.findViewById(R.id.imageView1);
            holder.img.setImageResource(ActivityStart.logo[position]);
            holder.img.setVisibility(View.VISIBLE);

            return rowView;
        }

    }

}
