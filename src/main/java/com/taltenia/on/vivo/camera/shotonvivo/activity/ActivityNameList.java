/*
 * Shows a loadads banner over a list of the strings in the array resource held by names; a tapped
 * row's index goes to choose, and the screen then finishes. Subclasses swap the rows and the
 * action by overriding choose and by setting names in an instance initializer, which runs before
 * onCreate reads the field.
 */
package com.taltenia.on.vivo.camera.shotonvivo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltenia.on.vivo.camera.shotonvivo.R;
import com.taltenia.on.vivo.camera.shotonvivo.adsmodel.loadads;

// Device name picker: the tapped name becomes ActivityStart.devicename.
public class ActivityNameList extends AppCompatActivity {
    // ActivitySetting lists its own rows.
    int names = R.array.devicenames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        LinearLayout ll = findViewById(R.id.llbanner);
        ll.addView(loadads.getInstance().addbanner(this));
        ListView lv = findViewById(R.id.listView);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(names)));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // choose runs before finish, so the value is stored before the previous screen
                // resumes.
                choose(position);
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

    void choose(int position) {
        // Reads the same resource again, so the adapter's row index is also this array's index.
        ActivityStart.devicename = getResources().getStringArray(names)[position];
    }
}
