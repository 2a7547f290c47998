/*
 * Serves the logger facade's local home by routing each call through the EJB container. Each
 * method takes a deployed-support object from the container, calls preInvoke to get the home bean,
 * and invokes the bean. It then always runs postInvoke and hands the support object back. create
 * returns the bean's create_Local result, and remove forwards the key to the bean. Declared
 * checked exceptions are recorded on the support object and rethrown, while other throwables are
 * only recorded on it.
 */
package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.ejs.container.EJSDeployedSupport;

public class EJSLocalStatelessLoggerFacadeHome_d2cbfbf3 extends com.ibm.ejs.container.EJSLocalWrapper implements LoggerFacadeLocalHome
{
    // Methods for the Local Home interface.

    @Override
    public LoggerFacadeLocal create()
                    throws javax.ejb.CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Stays null unless the container asks for EJB arguments; create takes none, so it then
        // gets an empty array.
        Object[] _jacc_parms = null;

        EJSStatelessLoggerFacadeHomeBean_d2cbfbf3 beanRef = null;
        LoggerFacadeLocal result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                _jacc_parms = new Object[0];
            }
            // Index 0 identifies this method and is passed again to postInvoke below.
            beanRef = (EJSStatelessLoggerFacadeHomeBean_d2cbfbf3) container.preInvoke(this, 0, s, _jacc_parms);

            result = beanRef.create_Local();

        }
        catch (javax.ejb.CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            // Recorded as unchecked and not rethrown by this catch, so result can still be null at
            // the return.
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            // The inner finally returns s to the container even when postInvoke throws.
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
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    // Methods for the Local Home interface.

    @Override
    public void remove(Object pKey)
                    throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _jacc_parms = null;

        EJSStatelessLoggerFacadeHomeBean_d2cbfbf3 beanRef = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // remove's only argument, the key, is offered to the container.
                _jacc_parms = new Object[1];
                _jacc_parms[0] = pKey;
            }
            // Index 1 pairs this preInvoke with the postInvoke below.
            beanRef = (EJSStatelessLoggerFacadeHomeBean_d2cbfbf3) container.preInvoke(this, 1, s, _jacc_parms);

            beanRef.remove(pKey);

        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (javax.ejb.EJBException ex)
        {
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
