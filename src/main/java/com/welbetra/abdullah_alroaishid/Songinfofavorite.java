package com.welbetra.abdullah_alroaishid;

/**
 * One catalogue entry: the song's title, its id (the number of its file and of the list tap),
 * and the id that its favorite keys in "favorite_list_db_new" are built from.
 */
public class Songinfofavorite {
    String song_name;
    int song_id, song_id_fav;

    public Songinfofavorite(String song_name, int song_id, int song_id_fav) {
        this.song_name = song_name;
        this.song_id = song_id;
        this.song_id_fav = song_id_fav;
    }
}
