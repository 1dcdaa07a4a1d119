// Stand-in for the OpenGL ES 1 device (GL10): it draws nothing and only records each call by its
// name, so that GameRenderer can run its frames in tests (Robolectric's GLSurfaceView never calls
// it). glGenTextures hands out 1, 2, 3, ... as texture names.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class RecordingGL implements GL10 {
    public final List<String> calls = new ArrayList<>();
    public int lastTexture;

    @Override
    public void glActiveTexture(int a0) {
        calls.add("glActiveTexture");
    }

    @Override
    public void glAlphaFunc(int a0, float a1) {
        calls.add("glAlphaFunc");
    }

    @Override
    public void glAlphaFuncx(int a0, int a1) {
        calls.add("glAlphaFuncx");
    }

    @Override
    public void glBindTexture(int a0, int a1) {
        calls.add("glBindTexture");
    }

    @Override
    public void glBlendFunc(int a0, int a1) {
        calls.add("glBlendFunc");
    }

    @Override
    public void glClear(int a0) {
        calls.add("glClear");
    }

    @Override
    public void glClearColor(float a0, float a1, float a2, float a3) {
        calls.add("glClearColor");
    }

    @Override
    public void glClearColorx(int a0, int a1, int a2, int a3) {
        calls.add("glClearColorx");
    }

    @Override
    public void glClearDepthf(float a0) {
        calls.add("glClearDepthf");
    }

    @Override
    public void glClearDepthx(int a0) {
        calls.add("glClearDepthx");
    }

    @Override
    public void glClearStencil(int a0) {
        calls.add("glClearStencil");
    }

    @Override
    public void glClientActiveTexture(int a0) {
        calls.add("glClientActiveTexture");
    }

    @Override
    public void glColor4f(float a0, float a1, float a2, float a3) {
        calls.add("glColor4f");
    }

    @Override
    public void glColor4x(int a0, int a1, int a2, int a3) {
        calls.add("glColor4x");
    }

    @Override
    public void glColorMask(boolean a0, boolean a1, boolean a2, boolean a3) {
        calls.add("glColorMask");
    }

    @Override
    public void glColorPointer(int a0, int a1, int a2, java.nio.Buffer a3) {
        calls.add("glColorPointer");
    }

    @Override
    public void glCompressedTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, java.nio.Buffer a7) {
        calls.add("glCompressedTexImage2D");
    }

    @Override
    public void glCompressedTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, java.nio.Buffer a8) {
        calls.add("glCompressedTexSubImage2D");
    }

    @Override
    public void glCopyTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {
        calls.add("glCopyTexImage2D");
    }

    @Override
    public void glCopyTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {
        calls.add("glCopyTexSubImage2D");
    }

    @Override
    public void glCullFace(int a0) {
        calls.add("glCullFace");
    }

    @Override
    public void glDeleteTextures(int a0, int[] a1, int a2) {
        calls.add("glDeleteTextures");
    }

    @Override
    public void glDeleteTextures(int a0, java.nio.IntBuffer a1) {
        calls.add("glDeleteTextures");
    }

    @Override
    public void glDepthFunc(int a0) {
        calls.add("glDepthFunc");
    }

    @Override
    public void glDepthMask(boolean a0) {
        calls.add("glDepthMask");
    }

    @Override
    public void glDepthRangef(float a0, float a1) {
        calls.add("glDepthRangef");
    }

    @Override
    public void glDepthRangex(int a0, int a1) {
        calls.add("glDepthRangex");
    }

    @Override
    public void glDisable(int a0) {
        calls.add("glDisable");
    }

    @Override
    public void glDisableClientState(int a0) {
        calls.add("glDisableClientState");
    }

    @Override
    public void glDrawArrays(int a0, int a1, int a2) {
        calls.add("glDrawArrays");
    }

    @Override
    public void glDrawElements(int a0, int a1, int a2, java.nio.Buffer a3) {
        calls.add("glDrawElements");
    }

    @Override
    public void glEnable(int a0) {
        calls.add("glEnable");
    }

    @Override
    public void glEnableClientState(int a0) {
        calls.add("glEnableClientState");
    }

    @Override
    public void glFinish() {
        calls.add("glFinish");
    }

    @Override
    public void glFlush() {
        calls.add("glFlush");
    }

    @Override
    public void glFogf(int a0, float a1) {
        calls.add("glFogf");
    }

    @Override
    public void glFogfv(int a0, float[] a1, int a2) {
        calls.add("glFogfv");
    }

    @Override
    public void glFogfv(int a0, java.nio.FloatBuffer a1) {
        calls.add("glFogfv");
    }

    @Override
    public void glFogx(int a0, int a1) {
        calls.add("glFogx");
    }

    @Override
    public void glFogxv(int a0, int[] a1, int a2) {
        calls.add("glFogxv");
    }

    @Override
    public void glFogxv(int a0, java.nio.IntBuffer a1) {
        calls.add("glFogxv");
    }

    @Override
    public void glFrontFace(int a0) {
        calls.add("glFrontFace");
    }

    @Override
    public void glFrustumf(float a0, float a1, float a2, float a3, float a4, float a5) {
        calls.add("glFrustumf");
    }

    @Override
    public void glFrustumx(int a0, int a1, int a2, int a3, int a4, int a5) {
        calls.add("glFrustumx");
    }

    @Override
    public void glGenTextures(int a0, int[] a1, int a2) {
        calls.add("glGenTextures");
        for (int i = 0; i < a0; i++) a1[a2 + i] = ++lastTexture;
    }

    @Override
    public void glGenTextures(int a0, java.nio.IntBuffer a1) {
        calls.add("glGenTextures");
        for (int i = 0; i < a0; i++) a1.put(a1.position() + i, ++lastTexture);
    }

    @Override
    public int glGetError() {
        calls.add("glGetError");
        return 0;
    }

    @Override
    public void glGetIntegerv(int a0, int[] a1, int a2) {
        calls.add("glGetIntegerv");
    }

    @Override
    public void glGetIntegerv(int a0, java.nio.IntBuffer a1) {
        calls.add("glGetIntegerv");
    }

    @Override
    public java.lang.String glGetString(int a0) {
        calls.add("glGetString");
        return "";
    }

    @Override
    public void glHint(int a0, int a1) {
        calls.add("glHint");
    }

    @Override
    public void glLightModelf(int a0, float a1) {
        calls.add("glLightModelf");
    }

    @Override
    public void glLightModelfv(int a0, float[] a1, int a2) {
        calls.add("glLightModelfv");
    }

    @Override
    public void glLightModelfv(int a0, java.nio.FloatBuffer a1) {
        calls.add("glLightModelfv");
    }

    @Override
    public void glLightModelx(int a0, int a1) {
        calls.add("glLightModelx");
    }

    @Override
    public void glLightModelxv(int a0, int[] a1, int a2) {
        calls.add("glLightModelxv");
    }

    @Override
    public void glLightModelxv(int a0, java.nio.IntBuffer a1) {
        calls.add("glLightModelxv");
    }

    @Override
    public void glLightf(int a0, int a1, float a2) {
        calls.add("glLightf");
    }

    @Override
    public void glLightfv(int a0, int a1, float[] a2, int a3) {
        calls.add("glLightfv");
    }

    @Override
    public void glLightfv(int a0, int a1, java.nio.FloatBuffer a2) {
        calls.add("glLightfv");
    }

    @Override
    public void glLightx(int a0, int a1, int a2) {
        calls.add("glLightx");
    }

    @Override
    public void glLightxv(int a0, int a1, int[] a2, int a3) {
        calls.add("glLightxv");
    }

    @Override
    public void glLightxv(int a0, int a1, java.nio.IntBuffer a2) {
        calls.add("glLightxv");
    }

    @Override
    public void glLineWidth(float a0) {
        calls.add("glLineWidth");
    }

    @Override
    public void glLineWidthx(int a0) {
        calls.add("glLineWidthx");
    }

    @Override
    public void glLoadIdentity() {
        calls.add("glLoadIdentity");
    }

    @Override
    public void glLoadMatrixf(float[] a0, int a1) {
        calls.add("glLoadMatrixf");
    }

    @Override
    public void glLoadMatrixf(java.nio.FloatBuffer a0) {
        calls.add("glLoadMatrixf");
    }

    @Override
    public void glLoadMatrixx(int[] a0, int a1) {
        calls.add("glLoadMatrixx");
    }

    @Override
    public void glLoadMatrixx(java.nio.IntBuffer a0) {
        calls.add("glLoadMatrixx");
    }

    @Override
    public void glLogicOp(int a0) {
        calls.add("glLogicOp");
    }

    @Override
    public void glMaterialf(int a0, int a1, float a2) {
        calls.add("glMaterialf");
    }

    @Override
    public void glMaterialfv(int a0, int a1, float[] a2, int a3) {
        calls.add("glMaterialfv");
    }

    @Override
    public void glMaterialfv(int a0, int a1, java.nio.FloatBuffer a2) {
        calls.add("glMaterialfv");
    }

    @Override
    public void glMaterialx(int a0, int a1, int a2) {
        calls.add("glMaterialx");
    }

    @Override
    public void glMaterialxv(int a0, int a1, int[] a2, int a3) {
        calls.add("glMaterialxv");
    }

    @Override
    public void glMaterialxv(int a0, int a1, java.nio.IntBuffer a2) {
        calls.add("glMaterialxv");
    }

    @Override
    public void glMatrixMode(int a0) {
        calls.add("glMatrixMode");
    }

    @Override
    public void glMultMatrixf(float[] a0, int a1) {
        calls.add("glMultMatrixf");
    }

    @Override
    public void glMultMatrixf(java.nio.FloatBuffer a0) {
        calls.add("glMultMatrixf");
    }

    @Override
    public void glMultMatrixx(int[] a0, int a1) {
        calls.add("glMultMatrixx");
    }

    @Override
    public void glMultMatrixx(java.nio.IntBuffer a0) {
        calls.add("glMultMatrixx");
    }

    @Override
    public void glMultiTexCoord4f(int a0, float a1, float a2, float a3, float a4) {
        calls.add("glMultiTexCoord4f");
    }

    @Override
    public void glMultiTexCoord4x(int a0, int a1, int a2, int a3, int a4) {
        calls.add("glMultiTexCoord4x");
    }

    @Override
    public void glNormal3f(float a0, float a1, float a2) {
        calls.add("glNormal3f");
    }

    @Override
    public void glNormal3x(int a0, int a1, int a2) {
        calls.add("glNormal3x");
    }

    @Override
    public void glNormalPointer(int a0, int a1, java.nio.Buffer a2) {
        calls.add("glNormalPointer");
    }

    @Override
    public void glOrthof(float a0, float a1, float a2, float a3, float a4, float a5) {
        calls.add("glOrthof");
    }

    @Override
    public void glOrthox(int a0, int a1, int a2, int a3, int a4, int a5) {
        calls.add("glOrthox");
    }

    @Override
    public void glPixelStorei(int a0, int a1) {
        calls.add("glPixelStorei");
    }

    @Override
    public void glPointSize(float a0) {
        calls.add("glPointSize");
    }

    @Override
    public void glPointSizex(int a0) {
        calls.add("glPointSizex");
    }

    @Override
    public void glPolygonOffset(float a0, float a1) {
        calls.add("glPolygonOffset");
    }

    @Override
    public void glPolygonOffsetx(int a0, int a1) {
        calls.add("glPolygonOffsetx");
    }

    @Override
    public void glPopMatrix() {
        calls.add("glPopMatrix");
    }

    @Override
    public void glPushMatrix() {
        calls.add("glPushMatrix");
    }

    @Override
    public void glReadPixels(int a0, int a1, int a2, int a3, int a4, int a5, java.nio.Buffer a6) {
        calls.add("glReadPixels");
    }

    @Override
    public void glRotatef(float a0, float a1, float a2, float a3) {
        calls.add("glRotatef");
    }

    @Override
    public void glRotatex(int a0, int a1, int a2, int a3) {
        calls.add("glRotatex");
    }

    @Override
    public void glSampleCoverage(float a0, boolean a1) {
        calls.add("glSampleCoverage");
    }

    @Override
    public void glSampleCoveragex(int a0, boolean a1) {
        calls.add("glSampleCoveragex");
    }

    @Override
    public void glScalef(float a0, float a1, float a2) {
        calls.add("glScalef");
    }

    @Override
    public void glScalex(int a0, int a1, int a2) {
        calls.add("glScalex");
    }

    @Override
    public void glScissor(int a0, int a1, int a2, int a3) {
        calls.add("glScissor");
    }

    @Override
    public void glShadeModel(int a0) {
        calls.add("glShadeModel");
    }

    @Override
    public void glStencilFunc(int a0, int a1, int a2) {
        calls.add("glStencilFunc");
    }

    @Override
    public void glStencilMask(int a0) {
        calls.add("glStencilMask");
    }

    @Override
    public void glStencilOp(int a0, int a1, int a2) {
        calls.add("glStencilOp");
    }

    @Override
    public void glTexCoordPointer(int a0, int a1, int a2, java.nio.Buffer a3) {
        calls.add("glTexCoordPointer");
    }

    @Override
    public void glTexEnvf(int a0, int a1, float a2) {
        calls.add("glTexEnvf");
    }

    @Override
    public void glTexEnvfv(int a0, int a1, float[] a2, int a3) {
        calls.add("glTexEnvfv");
    }

    @Override
    public void glTexEnvfv(int a0, int a1, java.nio.FloatBuffer a2) {
        calls.add("glTexEnvfv");
    }

    @Override
    public void glTexEnvx(int a0, int a1, int a2) {
        calls.add("glTexEnvx");
    }

    @Override
    public void glTexEnvxv(int a0, int a1, int[] a2, int a3) {
        calls.add("glTexEnvxv");
    }

    @Override
    public void glTexEnvxv(int a0, int a1, java.nio.IntBuffer a2) {
        calls.add("glTexEnvxv");
    }

    @Override
    public void glTexImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, java.nio.Buffer a8) {
        calls.add("glTexImage2D");
    }

    @Override
    public void glTexParameterf(int a0, int a1, float a2) {
        calls.add("glTexParameterf");
    }

    @Override
    public void glTexParameterx(int a0, int a1, int a2) {
        calls.add("glTexParameterx");
    }

    @Override
    public void glTexSubImage2D(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, java.nio.Buffer a8) {
        calls.add("glTexSubImage2D");
    }

    @Override
    public void glTranslatef(float a0, float a1, float a2) {
        calls.add("glTranslatef");
    }

    @Override
    public void glTranslatex(int a0, int a1, int a2) {
        calls.add("glTranslatex");
    }

    @Override
    public void glVertexPointer(int a0, int a1, int a2, java.nio.Buffer a3) {
        calls.add("glVertexPointer");
    }

    @Override
    public void glViewport(int a0, int a1, int a2, int a3) {
        calls.add("glViewport");
    }
}
