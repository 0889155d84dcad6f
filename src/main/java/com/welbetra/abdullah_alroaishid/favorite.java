/*
 * Lists the titles that List's rows stored as favorites in "favorite_list_db_new", for the song
 * ids 1 to "contents_size_list".
 */
package com.welbetra.abdullah_alroaishid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class favorite extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        int contents_size_list = getIntent().getIntExtra("contents_size_list", 0);
        SharedPreferences settings_favorite = getSharedPreferences("favorite_list_db_new", MODE_PRIVATE);
        ArrayList<String> favorite_names = new ArrayList<>();
        for (int i = 1; i <= contents_size_list; i++) {
            String song_favorite = settings_favorite.getString("favorite_song_name" + i, null);
            if (song_favorite != null) {
                favorite_names.add(song_favorite);
            }
        }
        ListView favorite_list = findViewById(R.id.favorite_list);
        favorite_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, favorite_names));
    }

    @Override
    public void onBackPressed() {
        // A new List reads back the saved click count and play state.
        startActivity(new Intent(this, List.class));
        finish();
    }
}
