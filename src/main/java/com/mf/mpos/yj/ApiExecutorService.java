/*
 * Runs a method of a stored target object on a single background thread and hands the result to a
 * callback on the main thread. A caller passes its own arguments to run, and LongTask records that
 * caller's method name from the stack. It sets aside any argument that has a one-parameter
 * OnReturn method as the callback, and later invokes the same-named method on the target object by
 * reflection. The worker thread then posts the callback to the main looper and blocks until the
 * callback has run. The shared returnValue field signals that the callback is done.
 */
package com.mf.mpos.yj;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ApiExecutorService {
	private ExecutorService service;
	private String longTaskReturnFuncName;
	private Object longTaskObj;
	private Context appcxt;
	/**
	 * Volatile so that the worker thread, polling in WaitRet, sees a write made on the main
	 * thread; null means "not finished yet".
	 */
	public volatile Object returnValue;
	/**
	 * Created lazily on the first post and bound to the application's main looper.
	 */
	public Handler handler;

	public ApiExecutorService(Object obj, Context activity) {
		// With one thread, tasks run strictly in submission order, and a task blocked in WaitRet
		// delays every later task.
		this.service = Executors.newSingleThreadExecutor();
		this.longTaskReturnFuncName = "OnReturn";
		this.longTaskObj = null;
		this.returnValue = null;
		this.handler = null;

		appcxt = activity.getApplicationContext();
		this.longTaskObj = obj;
	}

	public void SetRet(Object ret) {
		returnValue = ret;
	}

	/**
	 * Clears returnValue, posts the task to the main thread, then polls every 100 ms until
	 * something stores a non-null value. The posted task must do that, directly or via SetRet, or
	 * the loop keeps going. Interrupts are printed and polling resumes. Calling this on the main
	 * thread would block the thread that has to run the task.
	 */
	public Object WaitRet(Runnable task) {
		returnValue = null;
		mainLooperPost(task);
		while (returnValue == null) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return returnValue;
	}

	public void mainLooperPost(Runnable task) {
		if (handler == null)
			handler = new Handler(appcxt.getMainLooper());
		handler.post(task);
	}

	/**
	 * Must be called directly from the method whose name the task should invoke. In the LongTask
	 * constructor, stack frame 0 is the constructor, 1 is run and 2 is run's caller. For example,
	 * a caller pay(5L, "x", listener) makes the worker call target.pay(5L, "x").
	 */
	public Future<Object> run(Object... args) {
		LongTask longTask = new LongTask(args);
		return this.service.submit(longTask);
	}

	public class LongTask implements Callable<Object> {
		public String methodName;
		public Object[] args;
		public int argCount;
		public Object result;
		public Method callbackMethod;

		public Object callbackObj;

		public LongTask(Object[] args) {
			this.argCount = 0;
			this.result = null;
			this.callbackObj = null;
			// name of the method that called run(), invoked reflectively on the task object
			this.methodName = new Exception().getStackTrace()[2].getMethodName();

			this.args = new Object[args.length];
			int arg_index = 0;
			// Callback arguments are removed and the rest are packed to the front, so argCount can
			// be smaller than args.length. If several arguments qualify as callbacks, the last one
			// wins.
			for (Object arg : args) {
				Method callback = findCallback(arg);
				if (callback != null) {
					this.callbackMethod = callback;
					this.callbackObj = arg;
				} else {
					this.args[arg_index++] = arg;
					this.argCount++;
				}
			}
		}

		/**
		 * Searches public methods, including inherited ones, and returns the first one named by
		 * getReturnFuncName that takes exactly one parameter.
		 */
		public Method findCallback(Object arg) {
			if (arg == null) return null;
			Method[] methods = arg.getClass().getMethods();
			for (Method method : methods) {
				if (method.getName().equals(getReturnFuncName(ApiExecutorService.this))
						&& method.getParameterTypes().length == 1) {
					return method;
				}
			}
			return null;
		}

		// boxed argument types are mapped to their primitive types for method lookup
		public Class<?>[] buildParamTypes() {
			// Boxed values map to primitives so getMethod matches primitive parameters: an Integer
			// 5 looks up int.class. Any other argument uses its exact runtime class.
			Class<?>[] params = new Class<?>[this.argCount];
			for (int i = 0; i < this.argCount; i++) {
				params[i] = args[i].getClass();
				if (params[i].getName().equals("java.lang.Long")) {
					params[i] = long.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Integer")) {
					params[i] = int.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Boolean")) {
					params[i] = boolean.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Float")) {
					params[i] = float.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Byte")) {
					params[i] = byte.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Short")) {
					params[i] = short.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Character")) {
					params[i] = char.class;
					continue;
				}
				if (params[i].getName().equals("java.lang.Double")) {
					params[i] = double.class;
					continue;
				}
			}
			return params;
		}

		@Override
		public Object call() {
			Log.w("LongTask", this.methodName + " start");
			try {
				Method method = getLongTaskObj(ApiExecutorService.this).getClass().getMethod(
						this.methodName, buildParamTypes());
				// Handles 0 to 12 arguments. With more than 12, no branch runs and result stays
				// null.
				switch (this.argCount) {
				case 0:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this));
					break;
				case 1:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), args[0]);
					break;
				case 2:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1] });
					break;
				case 3:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2] });
					break;
				case 4:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3] });
					break;
				case 5:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4] });
					break;
				case 6:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5] });
					break;
				case 7:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5], args[6] });
					break;
				case 8:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5], args[6], args[7] });
					break;
				case 9:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5], args[6], args[7], args[8] });
					break;
				case 10:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5], args[6], args[7], args[8], args[9] });
					break;
				case 11:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5], args[6], args[7], args[8], args[9],
							args[10] });
					break;
				case 12:
					this.result = method.invoke(getLongTaskObj(ApiExecutorService.this), new Object[] {
							args[0], args[1], args[2], args[3], args[4],
							args[5], args[6], args[7], args[8], args[9],
							args[10], args[11] });
					break;
				}

			} catch (Exception e) {
				// A failed lookup or invocation leaves result null, and the callback below still
				// receives that null.
				e.printStackTrace();
			}

			// When a callback was supplied, the worker waits here until the main thread has
			// invoked it with the result.
			if (this.callbackObj != null) {
				ApiExecutorService.this.WaitRet(new Runnable() {
					@Override
					public void run() {
						try {
							LongTask.this.callbackMethod.invoke(LongTask.this.callbackObj,
									new Object[] { LongTask.this.result });
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
						// Set after the invoke attempt, so WaitRet only returns once the callback
						// has finished. The method name is always non-null, which is what ends the
						// polling.
						getOuter().returnValue = LongTask.this.methodName;
					}
				});
			}

			Log.w("LongTask", this.methodName + " exit");

			// The Future always yields null; the result reaches callers only through the callback.
			return null;
		}

		final ApiExecutorService getOuter() {
			return ApiExecutorService.this;
		}
	}

	public static String getReturnFuncName(ApiExecutorService service) {
		return service.longTaskReturnFuncName;
	}

	public static Object getLongTaskObj(ApiExecutorService service) {
		return service.longTaskObj;
	}
}
