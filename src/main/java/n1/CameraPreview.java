/*
 * Starts the camera's preview on this view's surface when the holder reports the surface created
 * or changed, and stops it when the surface is destroyed, all through the callback the constructor
 * registers on the view's own holder.
 */
package n1;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera's preview surface: shows the preview while the surface exists and releases the
 * camera when the surface goes (CameraActivity also releases it when it pauses).
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A change reruns the create path, pointing the camera at the holder again and restarting
        // the preview.
        surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
            camera.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
