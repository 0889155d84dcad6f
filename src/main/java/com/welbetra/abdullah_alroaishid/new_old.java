/*
 * The new-songs screen. The catalogue holds no list of new songs yet, so it shows its heading.
 */
package com.welbetra.abdullah_alroaishid;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class new_old extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_old);
    }

    @Override
    public void onBackPressed() {
        // A new List reads back the saved click count and play state.
        startActivity(new Intent(this, List.class));
        finish();
    }
}
