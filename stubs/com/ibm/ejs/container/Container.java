/*
 * Stand-in for the application server's EJB container, so that the module runs outside the
 * server. Plain: it hands each wrapper the bean it stands for, turns a call's unchecked failure into
 * an EJBException, gives each session bean a SessionContext, and hands out the objects between an
 * interface and its bean that the server would generate at deployment. It holds no transaction,
 * no security and no pool.
 */
package com.ibm.ejs.container;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.security.Principal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class Container {

	private final Map<EJSLocalWrapper, Object> beans = new ConcurrentHashMap<EJSLocalWrapper, Object>();

	/**
	 * Deploys the bean behind the wrapper: the wrapper's calls go to this bean.
	 */
	public <W extends EJSLocalWrapper> W wrap(W wrapper, Object bean) {
		wrapper.container = this;
		beans.put(wrapper, withContext(bean));
		return wrapper;
	}

	/**
	 * The object of the interface over the bean: each call goes to the bean's method of the same
	 * name and parameters. Given a bean class instead, it is a home, whose create hands out such an
	 * object over a new bean of that class.
	 */
	public <T> T proxy(Class<T> view, Object bean) {
		Object target = withContext(bean);
		return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] { view }, (self, method, args) -> {
			try {
				if (target instanceof Class && method.getName().equals("create")) {
					return proxy(method.getReturnType(), ((Class<?>) target).getConstructor().newInstance());
				}
				return target.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
	}

	public EJSDeployedSupport getEJSDeployedSupport(EJSLocalWrapper wrapper) {
		return new EJSDeployedSupport();
	}

	/** No authorization is done, so no call's arguments are needed. */
	public boolean doesJaccNeedsEJBArguments(EJSLocalWrapper wrapper) {
		return false;
	}

	/**
	 * The bean, or the home bean, that the wrapper stands for.
	 */
	public Object preInvoke(EJSLocalWrapper wrapper, int methodId, EJSDeployedSupport s, Object[] args)
			throws RemoteException {
		return beans.get(wrapper);
	}

	/**
	 * An unchecked failure of the call reaches the caller as an EJBException.
	 */
	public void postInvoke(EJSLocalWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
		Throwable failure = s.getUncheckedLocalException();
		if (failure instanceof EJBException) {
			throw (EJBException) failure;
		}
		if (failure != null) {
			EJBException ejbException = new EJBException(failure.toString());
			ejbException.initCause(failure);
			throw ejbException;
		}
	}

	public void putEJSDeployedSupport(EJSDeployedSupport s) {
	}

	/**
	 * Hands a session bean its context: the caller is anonymous, and with no transaction held,
	 * each statement commits as it runs and rollback-only changes nothing.
	 */
	private Object withContext(Object bean) {
		if (bean instanceof SessionBean) {
			Principal caller = () -> "anonymous";
			try {
				((SessionBean) bean).setSessionContext((SessionContext) Proxy.newProxyInstance(
						SessionContext.class.getClassLoader(), new Class<?>[] { SessionContext.class },
						(self, method, args) -> {
							switch (method.getName()) {
							case "getCallerPrincipal":
								return caller;
							case "setRollbackOnly":
								return null;
							default:
								// Every other SessionContext method throws in this stub, whereas
								// an EJB container serves them.
								throw new UnsupportedOperationException(method.getName());
							}
						}));
			} catch (RemoteException e) {
				throw new EJBException(e);
			}
		}
		return bean;
	}
}
