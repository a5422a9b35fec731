// Stand-in for the bravobit FFmpeg library's result callback (not served here).
package nl.bravobit.ffmpeg;

public interface FFcommandExecuteResponseHandler {
    void onSuccess(String message);

    void onFailure(String message);
}
