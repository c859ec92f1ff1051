/*
 * Shows a full-screen VideoView and lists the folder's files whose lowercased names end in one of
 * four video extensions. If none match, a long message names the folder; otherwise the
 * lowest-sorting file plays.
 */
package galdenix.screen;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

/** Plays the first video, by name, in the app's folder on external storage. */
public class ActivityVideoPlay extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        new Function().checkFolder();
        File folder = new File(Environment.getExternalStorageDirectory(), "GaldeNixScreen");
        // The pattern must match the whole lowercased name, so "A.MP4" qualifies and "a.mp4.txt"
        // does not; listFiles gives null when the folder is missing or unreadable.
        File[] videos = folder.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(mp4|3gp|webm|mkv)"));
        if (videos == null || videos.length == 0) {
            Toast.makeText(this, getString(R.string.no_video, folder.getPath()), Toast.LENGTH_LONG).show();
            return;
        }
        // File compares by path, so of b.mp4 and a.mp4 the first is a.mp4.
        Arrays.sort(videos);
        videoView.setVideoPath(videos[0].getPath());
        videoView.start();
    }
}
