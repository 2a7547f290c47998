/*
 * Local home wrapper through which the EJB container serves create and remove for the model file
 * upload facade. Each method takes an EJSDeployedSupport from the container and builds a JACC
 * argument array only when the container asks for one. It then calls preInvoke with a method index
 * to get the bean, delegates to it, and runs postInvoke and putEJSDeployedSupport in nested
 * finally blocks. Declared checked exceptions are recorded and rethrown; other throwables are
 * recorded as unchecked local exceptions and left to the container.
 */
package com.ibm.frameworks.industrial.model;

import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessModelFileUploadFacadeHome_046b4de6 extends EJSLocalWrapper implements ModelFileUploadFacadeLocalHome
{
    /**
     * EJSLocalStatelessModelFileUploadFacadeHome_046b4de6
     */
    public EJSLocalStatelessModelFileUploadFacadeHome_046b4de6()
    {
        super();
    }

    /**
     * create
     */
    public ModelFileUploadFacadeLocal create()
      throws javax.ejb.CreateException
    {
        // The support object carries this call's state from preInvoke through postInvoke and must
        // be handed back at the end.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _jacc_parms = null;
        ModelFileUploadFacadeLocal _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
            	// create takes no arguments, so the array passed to the access check is empty
            	// rather than null.
            	_jacc_parms = new Object[0];
            }
            // Index 0 identifies create and must match the index given to postInvoke below.
            EJSStatelessModelFileUploadFacadeHomeBean_046b4de6 beanRef = (EJSStatelessModelFileUploadFacadeHomeBean_046b4de6) container.preInvoke(
                            this,
                            0,
                            s,
                            _jacc_parms);

            _EJS_result = beanRef.create_Local();
        }
        catch (javax.ejb.CreateException ex)
        {
            // Recorded before the rethrow so that postInvoke sees a checked outcome.
            s.setCheckedException(ex);

            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            // Not rethrown here, so _EJS_result stays null and the recorded exception is left to
            // postInvoke.
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The inner finally returns the support object even when postInvoke itself throws.
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }

    /**
     * remove
     */
    public void remove(Object primaryKey)
      throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _jacc_parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                {
                    _jacc_parms = new Object[1];
                    // The primary key is the only argument, so it goes in slot 0 of the
                    // one-element array.
                    _jacc_parms[0] = primaryKey;
                }
            }
            // Index 1 identifies remove and matches the postInvoke call below.
            EJSStatelessModelFileUploadFacadeHomeBean_046b4de6 beanRef = (EJSStatelessModelFileUploadFacadeHomeBean_046b4de6) container.preInvoke(
                            this,
                            1,
                            s,
                            _jacc_parms);

            beanRef.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);

            throw ex;
        }
        catch (javax.ejb.EJBException ex)
        {
            // Although EJBException is declared, it is recorded as unchecked rather than rethrown
            // like RemoveException.
            s.setUncheckedLocalException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
