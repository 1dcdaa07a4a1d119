// Stand-in for the OpenGL ES 1 device (GL10): it draws nothing and only records each call by its
// name, so that GameRenderer can run its frames in tests (Robolectric's GLSurfaceView never calls
// it). glGenTextures hands out 1, 2, 3, ... as texture names. `gl` is the GL10 that records here.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class RecordingGL implements InvocationHandler {
    public final List<String> calls = new ArrayList<>();
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    public int lastTexture;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        calls.add(method.getName());
        if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
            for (int i = 0; i < (int) args[0]; i++) ((int[]) args[1])[(int) args[2] + i] = ++lastTexture;
        }
        return method.getReturnType() == int.class ? 0 : null;
    }
}
