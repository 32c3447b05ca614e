/*
 * Shows the home screen as a three-cell grid of the gridContent labels. A tap on the third cell
 * opens the players screen. A tap on either of the first two opens the schedule screen, passing
 * the tour code and that cell's label. Both screens are started by action string, so the package's
 * manifest decides which activity answers.
 */
package com.garvitor.protennisschedules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Home screen and launcher. Each cell starts its screen by action string; the Schedule cells pass
 * thetour, which Schedule hands to BaseList.setData.
 */
public class GridMain extends BaseActivity {
    /**
     * onItemClick tests positions, so reordering this array changes which tour or screen a cell
     * opens.
     */
    String[] gridContent = { "ATP 2016 Schedule", "WTA 2016 Schedule", "Player Schedules" };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_main);
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setAdapter(new ArrayAdapter<String>(this, R.layout.nfl_simple_list, android.R.id.text1, gridContent));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i;
                if (position == 2) {
                    i = new Intent("com.garvitor.protennisschedules.Players");
                } else {
                    i = new Intent("com.garvitor.protennisschedules.Schedule");
                    // Only position 1 reaches this line with a value other than 0, so it gives
                    // WTA.
                    i.putExtra("thetour", position == 0 ? "ATP" : "WTA");
                    i.putExtra("thename", gridContent[position]);
                }
                startActivity(i);
            }
        });
    }
}
