/*
 * Stand-in for the device's EGL/GL driver (a renderer stand-in), so that libGDX's Android backend
 * can run inside Robolectric with no GPU. Nothing is drawn: the driver's native calls do nothing,
 * and only the answers libGDX needs to create its view, load textures and compile its default
 * shader are given. Tests run with @RunWith(GlHostRunner.class).
 */
package com.zalratix.mergeville.host;

import android.opengl.GLES20;

import com.google.android.gles_jni.EGLImpl;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class GlHostRunner extends RobolectricTestRunner {
	private static final String[] DRIVER = {"javax.microedition.khronos.", "com.google.android.gles_jni."};

	public GlHostRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected Class<?>[] getExtraShadows(FrameworkMethod method) {
		return new Class<?>[] {ShadowEGLImpl.class, ShadowGLES20.class};
	}

	/** Robolectric never loads javax.* into its sandbox; the driver's classes are taken in here. */
	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		for (String driverPackage : DRIVER) {
			b.addInstrumentedPackage(driverPackage);
		}
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				for (String driverPackage : DRIVER) {
					if (name.startsWith(driverPackage)) return true;
				}
				return super.shouldAcquire(name);
			}
		};
	}

	static String glString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
	}

	/** The GL10 that the surface callbacks are handed. */
	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGetString")) return glString((Integer) args[0]);
					Class<?> type = method.getReturnType();
					return type == boolean.class ? false : type == int.class ? 0 : null;
				});
	}

	@Implements(EGLImpl.class)
	public static class ShadowEGLImpl {
		@Implementation
		protected boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
			// Reports one config but leaves configs empty; EGL writes the chosen configs there.
			count[0] = 1;
			return true;
		}
	}

	@Implements(GLES20.class)
	public static class ShadowGLES20 {
		private static int ids;

		@Implementation
		protected static String glGetString(int name) {
			return glString(name);
		}

		@Implementation
		protected static int glCreateShader(int type) {
			return ++ids;
		}

		@Implementation
		protected static int glCreateProgram() {
			return ++ids;
		}

		@Implementation
		protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
			// Answers 1 to every query, so every shader reports compiled; a driver answers each
			// query on its own.
			params.put(params.position(), 1);
		}

		@Implementation
		protected static void glGetProgramiv(int program, int name, IntBuffer params) {
			params.put(params.position(), name == GLES20.GL_LINK_STATUS ? 1 : 0);
		}
	}
}
