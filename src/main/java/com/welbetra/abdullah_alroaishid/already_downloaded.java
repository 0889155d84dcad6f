/*
 * Lists the names of the files in the app's "songs" folder, the one List counts before it
 * opens this screen.
 */
package com.welbetra.abdullah_alroaishid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class already_downloaded extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_downloaded);
        String[] downloaded_names = getExternalFilesDir("songs").list();
        ListView downloaded_list = findViewById(R.id.downloaded_list);
        downloaded_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, downloaded_names));
    }

    @Override
    public void onBackPressed() {
        // A new List reads back the saved click count and play state.
        startActivity(new Intent(this, List.class));
        finish();
    }
}
