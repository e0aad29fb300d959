package com.taltenia.on.vivo.camera.shotonvivo.activity;

import com.taltenia.on.vivo.camera.shotonvivo.R;

// Where the stamp sits: the tapped row becomes ActivityStart.position.
public class ActivitySetting extends ActivityNameList {
    {
        names = R.array.positions;
    }

    @Override
    void choose(int position) {
        ActivityStart.position = position;
    }
}
