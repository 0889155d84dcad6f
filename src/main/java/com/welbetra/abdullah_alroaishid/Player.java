/*
 * Plays the song that List hands over: the file "<play_song_number>.mp3" in the app's "songs"
 * folder, the one List's downloads button looks in. The player is kept in the static mediaPlayer,
 * which List's play/pause button drives, and once it has started the playing state is stored in
 * "play_pause_data", where List.onCreate reads it.
 */
package com.welbetra.abdullah_alroaishid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Player extends AppCompatActivity {
    public static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        int play_song_number = getIntent().getIntExtra("play_song_number", 0);
        ((TextView) findViewById(R.id.player_song_name)).setText(getIntent().getStringExtra("play_song_name"));
        File song = new File(getExternalFilesDir("songs"), play_song_number + ".mp3");
        // A song that can't be played leaves the earlier player and the stored state as they are.
        MediaPlayer player = new MediaPlayer();
        try {
            if (!song.exists()) {
                throw new FileNotFoundException(song.getPath());
            }
            player.setDataSource(song.getPath());
            player.prepare();
        } catch (IOException e) {
            player.release();
            Toast.makeText(getApplicationContext(), getString(R.string.toast_song_missing), Toast.LENGTH_SHORT).show();
            return;
        }
        // One song plays at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = player;
        mediaPlayer.start();
        SharedPreferences.Editor editor = getSharedPreferences("play_pause_data", MODE_PRIVATE).edit();
        editor.putString("id_play_song_is_playing", "1");
        editor.commit();
    }

    @Override
    public void onBackPressed() {
        // A new List reads back the saved click count and play state.
        startActivity(new Intent(this, List.class));
        finish();
    }
}
