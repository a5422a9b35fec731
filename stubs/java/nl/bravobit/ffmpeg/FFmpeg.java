// Stand-in for the bravobit FFmpeg library (not served here): it hands the work to the host's
// ffmpeg program.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the host's ffmpeg with stderr merged into captured output; execute does so on a fresh
 * thread and reports on the main looper.
 */
public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    public static FFmpeg getInstance(Context context) {
        return INSTANCE;
    }

    /** Whether the host's ffmpeg program runs. */
    public boolean isSupported() {
        try {
            return runFFmpeg(Arrays.asList("ffmpeg", "-version")).exitCode == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs ffmpeg with the given arguments off the main thread and reports success or failure,
     * with its output, on the main thread.
     */
    public void execute(final String[] cmd, final FFcommandExecuteResponseHandler handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> args = new ArrayList<>();
                args.add("ffmpeg");
                args.addAll(Arrays.asList(cmd));
                Result result;
                try {
                    result = runFFmpeg(args);
                } catch (Exception e) {
                    // A process that fails to start or be read counts as exit code -1, with the
                    // exception text.
                    result = new Result(-1, String.valueOf(e));
                }
                final Result done = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done.exitCode == 0) {
                            handler.onSuccess(done.output);
                        } else {
                            handler.onFailure(done.output);
                        }
                    }
                });
            }
        }).start();
    }

    private static Result runFFmpeg(List<String> args) throws Exception {
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = process.getInputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new Result(process.waitFor(), out.toString("UTF-8"));
    }

    private static class Result {
        final int exitCode;
        final String output;

        Result(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }
}
