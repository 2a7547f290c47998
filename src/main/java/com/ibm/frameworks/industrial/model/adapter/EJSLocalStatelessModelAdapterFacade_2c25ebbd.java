/*
 * Exposes the model adapter facade bean to local callers by forwarding each interface method to a
 * bean instance that the EJB container hands out for that one call. Every method takes the same
 * path: borrow a per-call support object from the container, build the argument array only when
 * authorization needs it, call preInvoke with a fixed method index, invoke the bean, record any
 * exception on the support object, then run postInvoke with the same index and give the support
 * object back. The methods keep no state of their own; the container field they all use is
 * inherited from the superclass. Methods that declare throws Exception rethrow checked exceptions
 * to the caller, while the four methods without a throws clause only record what the bean throws
 * and otherwise return null.
 */
package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.ejs.container.EJSDeployedSupport;

/**
 * EJB local wrapper for the ModelAdapterFacade stateless session bean.
 * Each method runs the bean call between the container's preInvoke and postInvoke.
 */
public class EJSLocalStatelessModelAdapterFacade_2c25ebbd extends com.ibm.ejs.container.EJSLocalWrapper implements com.ibm.frameworks.industrial.model.adapter.ModelAdapterFacadeLocal
{
    /**
     * Construct EJB local wrapper for Bean: ModelAdapterFacade.
     */
    public EJSLocalStatelessModelAdapterFacade_2c25ebbd()
    {
        // Nothing to set up here: every method reaches the container through the inherited field
        // and keeps no state between calls.
        super();
    }

    /**
     * Forwards to the bean as method index 0. Like the next three methods, it declares no checked
     * exceptions, so everything the bean throws is recorded rather than rethrown here.
     */
    @Override
    public com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor checkForSubUnitDirectories(boolean readDirectoriesOnly)
    {
	// The support object s carries this single call's context from preInvoke through postInvoke.
	// It is handed back to the container in the innermost finally below, so each path through the
	// method must reach that point.
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	// Stays null unless the container asks for arguments, so no array is built on calls that do
	// not need one.
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor remoteResult = null;
	try {
	    // Arguments are collected only when the container reports that authorization checks need
	    // them; for example, readDirectoriesOnly = true gives parms = { Boolean.TRUE }.
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = Boolean.valueOf(readDirectoriesOnly);
	    }
	    // The index 0 identifies this method to the container and must equal the one passed to
	    // postInvoke below. The returned instance is cast to the concrete bean class so that its
	    // method can be called directly.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 0, s, parms);
	  
	    // If preInvoke or this call throws, remoteResult keeps its initial null.
	    remoteResult = beanRef.checkForSubUnitDirectories(readDirectoriesOnly);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    // A RemoteException is recorded as an unchecked local exception, because a local interface
	    // method without a throws clause cannot pass it on as checked.
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (Throwable ex) {
	    // Any other Throwable, including Errors, is stored on s instead of leaving the method, so
	    // control still reaches postInvoke and then the return of null.
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		// Runs on every path, even when preInvoke itself failed, so the container can close
		// whatever preInvoke opened for index 0.
		container.postInvoke(this, 0, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		// A failure in postInvoke is recorded on s like a bean failure, so the release below still
		// runs.
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		// Nested in its own finally so the support object is returned even if postInvoke throws
		// something other than a RemoteException.
		container.putEJSDeployedSupport(s);
	    }
	}
	
	// Holds the bean's value on success; null if an exception was recorded and postInvoke returned
	// normally.
	return remoteResult;
    }

    /**
     * Same flow as the previous method at index 1, with the adapter object itself placed in parms
     * when the container needs arguments.
     */
    @Override
    public java.lang.String createClientAdapter(com.ibm.frameworks.industrial.model.adapter.ClientAdapter anAdapter)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Index 1 here and in the matching postInvoke; reordering or adding interface methods
	    // means keeping both numbers in step.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 1, s, parms);
	  
	    remoteResult = beanRef.createClientAdapter(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (Throwable ex) {
	    // Recorded but not rethrown, because the interface signature allows no checked exceptions.
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 1, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Wraps the bean call at index 2; the structure mirrors createClientAdapter except for the
     * argument type.
     */
    @Override
    public java.lang.String createServerAdapter(com.ibm.frameworks.industrial.model.adapter.ServerAdapter anAdapter)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Same index 2 must appear in the postInvoke call below.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 2, s, parms);
	  
	    remoteResult = beanRef.createServerAdapter(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 2, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 3, and the last method whose signature has no throws clause; from index 4 on, checked
     * exceptions reach the caller.
     */
    @Override
    public java.lang.String createSubUnit(com.ibm.frameworks.industrial.model.adapter.SubUnit aSubUnit)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aSubUnit;
	    }
	    // Passing a different index than the postInvoke below would pair this call with the wrong
	    // method's setup and cleanup.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 3, s, parms);
	  
	    remoteResult = beanRef.createSubUnit(aSubUnit);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 3, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * First method at index 4 that declares throws Exception, which adds a branch that records
     * checked exceptions and rethrows them to the caller.
     */
    @Override
    public java.lang.String deleteClientAdapter(com.ibm.frameworks.industrial.model.adapter.ClientAdapter anAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 4, s, parms);
	  
	    remoteResult = beanRef.deleteClientAdapter(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    // Must come before the Exception branch: RemoteException is itself a checked Exception,
	    // and without this catch it would be marked checked and rethrown instead of being recorded
	    // as unchecked.
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    // Must precede the Exception branch as well, or unchecked failures would be marked checked
	    // and rethrown.
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    // Only exceptions that are neither RemoteException nor RuntimeException get here, and they
	    // are flagged as checked on s.
	    s.setCheckedException(ex);
	    // The rethrow happens after the finally block has run postInvoke and returned s, so the
	    // caller sees the bean's own exception.
	    throw ex;
	}
	catch (Throwable ex) {
	    // Left for Errors and other Throwables outside Exception, which are recorded and not
	    // rethrown.
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 4, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	// Reached only when no checked exception was rethrown; null after a recorded unchecked
	// failure.
	return remoteResult;
    }

    /**
     * Index 5; the same four-way catch chain as deleteClientAdapter, with the client adapter as
     * the only argument.
     */
    @Override
    public java.lang.String deleteClientAdapterLinkToSubUnit(com.ibm.frameworks.industrial.model.adapter.ClientAdapter aClientAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aClientAdapter;
	    }
	    // Keep in step with postInvoke(this, 5, s) further down.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 5, s, parms);
	  
	    remoteResult = beanRef.deleteClientAdapterLinkToSubUnit(aClientAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 5, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 6, taking a server adapter; exception handling is the same as the other methods that
     * declare throws Exception.
     */
    @Override
    public java.lang.String deleteServerAdapter(com.ibm.frameworks.industrial.model.adapter.ServerAdapter anAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Index 6 pairs this preInvoke with the postInvoke in the finally block.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 6, s, parms);
	  
	    remoteResult = beanRef.deleteServerAdapter(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 6, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 7; despite the server adapter in its name, the argument is a SubUnit, and that object
     * is what goes into parms.
     */
    @Override
    public java.lang.String deleteServerAdapterLinkToSubUnit(com.ibm.frameworks.industrial.model.adapter.SubUnit aSubUnit) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aSubUnit;
	    }
	    // Cast and index follow the same rules as the methods above; only the number 7 and the
	    // forwarded call differ.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 7, s, parms);
	  
	    remoteResult = beanRef.deleteServerAdapterLinkToSubUnit(aSubUnit);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 7, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 8, forwarding the sub-unit to the bean's delete method with the shared catch chain.
     */
    @Override
    public java.lang.String deleteSubUnit(com.ibm.frameworks.industrial.model.adapter.SubUnit aSubUnit) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aSubUnit;
	    }
	    // postInvoke below must also use 8.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 8, s, parms);
	  
	    remoteResult = beanRef.deleteSubUnit(aSubUnit);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 8, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 9; a checked exception from the bean is flagged on s and rethrown after cleanup.
     */
    @Override
    public java.lang.String linkClientAdapterToSubUnit(com.ibm.frameworks.industrial.model.adapter.ClientAdapter aClientAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aClientAdapter;
	    }
	    // The number 9 here and in postInvoke must agree.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 9, s, parms);
	  
	    remoteResult = beanRef.linkClientAdapterToSubUnit(aClientAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 9, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 10; like deleteServerAdapterLinkToSubUnit, it receives a SubUnit rather than a
     * ServerAdapter.
     */
    @Override
    public java.lang.String linkServerAdapterToSubUnit(com.ibm.frameworks.industrial.model.adapter.SubUnit aSubUnit) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aSubUnit;
	    }
	    // Uses index 10 for both the preInvoke here and the postInvoke below.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 10, s, parms);
	  
	    remoteResult = beanRef.linkServerAdapterToSubUnit(aSubUnit);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 10, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 11, forwarding a client adapter update with the shared catch chain.
     */
    @Override
    public java.lang.String updateClientAdapter(com.ibm.frameworks.industrial.model.adapter.ClientAdapter anAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Keep 11 matched with the postInvoke call.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 11, s, parms);
	  
	    remoteResult = beanRef.updateClientAdapter(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 11, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 12, forwarding a server adapter update.
     */
    @Override
    public java.lang.String updateServerAdapter(com.ibm.frameworks.industrial.model.adapter.ServerAdapter anAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Paired with postInvoke(this, 12, s).
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 12, s, parms);
	  
	    remoteResult = beanRef.updateServerAdapter(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 12, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 13, forwarding a sub-unit update.
     */
    @Override
    public java.lang.String updateSubUnit(com.ibm.frameworks.industrial.model.adapter.SubUnit aSubUnit) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.lang.String remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aSubUnit;
	    }
	    // Paired with postInvoke(this, 13, s).
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 13, s, parms);
	  
	    remoteResult = beanRef.updateSubUnit(aSubUnit);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 13, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 14 and the only method with no parameters; its Collection result is passed through
     * without change.
     */
    @Override
    public java.util.Collection getAllLinkedAdaptersAndSubUnits() throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.util.Collection remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		// With no parameters, an empty array is built instead of null when the container asks for
		// arguments, so "needed but empty" stays distinct from "not collected".
		parms = new Object[0];
	    }
	    // Index 14 must match the postInvoke below.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 14, s, parms);
	  
	    remoteResult = beanRef.getAllLinkedAdaptersAndSubUnits();
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 14, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 15, returning the bean's Collection for a client adapter, or null after a recorded
     * unchecked failure.
     */
    @Override
    public java.util.Collection getClientAdapterInformation(com.ibm.frameworks.industrial.model.adapter.ClientAdapter anAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.util.Collection remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Keep in step with postInvoke(this, 15, s).
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 15, s, parms);
	  
	    remoteResult = beanRef.getClientAdapterInformation(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 15, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 16 and the only method besides index 0 with a primitive parameter, which must be boxed
     * before it can go into parms.
     */
    @Override
    public java.util.Collection getLinkedClientAdaptersAndSubUnits(int subUnitID) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.util.Collection remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		// Boxed only for the argument array, so subUnitID = 42 becomes Integer 42 in parms, while
		// the bean call below still receives the plain int.
		parms[0] = Integer.valueOf(subUnitID);
	    }
	    // Index 16 here and in postInvoke.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 16, s, parms);
	  
	    remoteResult = beanRef.getLinkedClientAdaptersAndSubUnits(subUnitID);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 16, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 17, returning the bean's Collection for a server adapter.
     */
    @Override
    public java.util.Collection getServerAdapterInformation(com.ibm.frameworks.industrial.model.adapter.ServerAdapter anAdapter) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.util.Collection remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = anAdapter;
	    }
	    // Paired with postInvoke(this, 17, s).
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 17, s, parms);
	  
	    remoteResult = beanRef.getServerAdapterInformation(anAdapter);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 17, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return remoteResult;
    }

    /**
     * Index 18, the highest, so the methods cover indices 0 through 18 in declaration order; a new
     * method would need its own number used consistently in both container calls.
     */
    @Override
    public java.util.Collection getSubUnitInformation(com.ibm.frameworks.industrial.model.adapter.SubUnit aSubUnit) throws Exception
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object parms[] = null;
	ModelAdapterFacadeBean beanRef;
	java.util.Collection remoteResult = null;
	try {
	    if (container.doesJaccNeedsEJBArguments(this)) {
		parms = new Object[1];
		parms[0] = aSubUnit;
	    }
	    // Keep 18 matched with the postInvoke call.
	    beanRef = (ModelAdapterFacadeBean) container.preInvoke(this, 18, s, parms);
	  
	    remoteResult = beanRef.getSubUnitInformation(aSubUnit);
	}
	catch (java.rmi.RemoteException remoteEx) {
	    s.setUncheckedLocalException(remoteEx);
	}
	catch (java.lang.RuntimeException runtimeEx) {
	    s.setUncheckedLocalException(runtimeEx);
	}
	catch (java.lang.Exception ex) {
	    s.setCheckedException(ex);
	    throw ex;
	}
	catch (Throwable ex) {
	    s.setUncheckedLocalException(ex);
	}
	finally {
	    try {
		container.postInvoke(this, 18, s);
	    }
	    catch (java.rmi.RemoteException remoteEx2) {
		s.setUncheckedLocalException(remoteEx2);
	    }
	    finally {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	// Returns the bean's Collection, or null when an unchecked failure was recorded and postInvoke
	// returned normally.
	return remoteResult;
    }

}
