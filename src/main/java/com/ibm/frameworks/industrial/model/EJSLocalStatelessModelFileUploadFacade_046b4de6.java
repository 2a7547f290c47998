/*
 * Local business wrapper that forwards the facade's two operations to ModelFileUploadFacadeBean
 * through the container. It follows the same sequence as the local home: take a support object,
 * build JACC arguments only if requested, preInvoke with an index (0 for saving files, 1 for JMS),
 * delegate, then postInvoke and release in nested finally blocks. Only CommandException from
 * sendJMSResults is rethrown as a checked exception.
 */
package com.ibm.frameworks.industrial.model;

import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;

import java.io.Serializable;

public class EJSLocalStatelessModelFileUploadFacade_046b4de6 extends EJSLocalWrapper implements ModelFileUploadFacadeLocal
{
    /**
     * EJSLocalStatelessModelFileUploadFacade_046b4de6
     */
    public EJSLocalStatelessModelFileUploadFacade_046b4de6()
    {
        super();
    }

    /**
     * saveUploadedFilesToDirectory
     */
    public String saveUploadedFilesToDirectory(String directoryName, ModelFileUploadListVO fileList)
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _jacc_parms = null;
        String _EJS_result = null;

        try
        {
            // The array mirrors the parameter order, here directoryName then fileList, so the
            // access check sees the same arguments the bean receives.
            if (container.doesJaccNeedsEJBArguments(this)) {
                {
                    _jacc_parms = new Object[2];
                    _jacc_parms[0] = directoryName;
                    _jacc_parms[1] = fileList;
                }
            }
            // Index 0 must match the postInvoke call for this method.
            ModelFileUploadFacadeBean beanRef = (ModelFileUploadFacadeBean) container.preInvoke(
                            this,
                            0,
                            s,
                            _jacc_parms);

            _EJS_result = beanRef.saveUploadedFilesToDirectory(directoryName, fileList);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            // saveUploadedFilesToDirectory declares no checked exceptions, so every throwable is
            // recorded as unchecked and the method returns null.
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
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    
    /**
     * sendJMSResults
     */
    public String sendJMSResults(Serializable data, String requestQueueJndiName, String replyQueueJndiName, String correlid, String qcfName)
            throws CommandException{
        
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _jacc_parms = null;
        String _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                {
                    // Five slots, one for each parameter in declaration order.
                    _jacc_parms = new Object[5];
                    _jacc_parms[0] = data;
                    _jacc_parms[1] = requestQueueJndiName;
                    _jacc_parms[2] = replyQueueJndiName;
                    _jacc_parms[3] = correlid;
                    _jacc_parms[4] = qcfName;
                }
            }
            // Index 1 selects sendJMSResults and must match the postInvoke call in the finally
            // block.
            ModelFileUploadFacadeBean beanRef = (ModelFileUploadFacadeBean) container.preInvoke(
                            this,
                            1,
                            s,
                            _jacc_parms);

            _EJS_result = beanRef.sendJMSResults(data, requestQueueJndiName,
                    replyQueueJndiName, correlid, qcfName);
        }
        catch (CommandException ex)
        {
            // The bean wraps any send failure in CommandException, so that failure takes this
            // rethrow path.
            s.setCheckedException(ex);

            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            // Other throwables are recorded, not thrown, and _EJS_result remains null.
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

        return _EJS_result;
    }


}
