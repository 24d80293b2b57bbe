// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseBinder;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

/** Binds use cases to one stand-in camera whose torch state is kept in a LiveData. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The provider is ready at once: listeners run as soon as they are added. */
    public static final class Future {
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public ProcessCameraProvider get() {
            return INSTANCE;
        }
    }

    private ProcessCameraProvider() {
    }

    public static Future getInstance(Context context) {
        return new Future();
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        Camera camera = new Camera() {
            @Override
            public CameraControl getCameraControl() {
                return on -> torch.postValue(on ? TorchState.ON : TorchState.OFF);
            }

            @Override
            public CameraInfo getCameraInfo() {
                return () -> (LiveData<Integer>) torch;
            }
        };
        for (UseCase useCase : useCases) {
            UseCaseBinder.bind(useCase, camera);
        }
        return camera;
    }

    public void unbindAll() {
    }
}
