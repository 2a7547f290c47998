package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.model.adapter.ClientAdapter;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class SubUnitCAListCommand.
 */
public class SubUnitCAListCommand extends DBListQueryCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288070L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";
    
    /**
     * Gets the copy write statement.
     *
     * @return the copy write statement
     */
    public static String getCopyWriteStmt()
    {
        return copyWriteStmt;
    }
  
    /** The client adapters read from the database. */
    private Collection<ClientAdapter> clientAdapters = null;

    /** The base query. */
    private static String tempQuery = "SELECT SUBUNITID, ADAPTERID FROM MM.SUBUNIT_CA  ";

    /**
     * Instantiates a new sub unit CA list command.
     */
    public SubUnitCAListCommand()
    {
        super();
        // The query returns only the two link ids; extractRow builds stub objects that carry just
        // those ids.
        setStatement(tempQuery);
        setCursorType(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Gets the result as collection.
     *
     * @return the result as collection
     *
     * @throws CommandException the command exception
     * @throws CommandException is thrown when the command logic encounter problems in executing its job - no matter what the reason is.
     */
    @Override
    public Collection getResultAsCollection() throws CommandException
    {
        // Holds null until initTarget has run.
        return clientAdapters;
    }

    /**
     * Inits the target.
     *
     * @throws CommandException the command exception
     * @throws CommandException is thrown when the command logic encounter problems in executing its job - no matter what the reason is.
     */
    public void initTarget() throws CommandException
    {
        // A fresh list per run keeps results of an earlier run from mixing into the next one.
        clientAdapters = new ArrayList<ClientAdapter>();
    }

    /**
     * Extract row.
     *
     * @param resultSet the result set
     *
     * @throws CommandException the command exception
     * @throws SQLException the SQL exception
     * @throws CommandException is thrown when the command logic encounter problems in executing its job - no matter what the reason is.
     * @throws SQLException exception thrown during problems with the underlying JDBC driver
     */
    public void extractRow(ResultSet resultSet) throws CommandException, SQLException
    {
    	// The returned ClientAdapter holds only its id, and its linked SubUnit holds only its id;
    	// other fields stay at their defaults.
    	ClientAdapter aClientAdapter = new ClientAdapter();
    	aClientAdapter.setId(resultSet.getInt("ADAPTERID"));
    	// The linked SubUnit must be created before setting its id, or getLinkedSU would return
    	// nothing to set.
    	aClientAdapter.setLinkedSU(new SubUnit());
    	aClientAdapter.getLinkedSU().setId(resultSet.getInt("SUBUNITID"));
        clientAdapters.add(aClientAdapter);
    }

    /**
     * The Class BindByParameterOne.
     */
    private class BindByParameterOne implements DBCommand.BindWhereParameters
    {
        
        /** The id. */
        private int id;

        /* (non-Javadoc)
         * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(java.sql.CallableStatement)
         */
        public void setWhereParameters(CallableStatement preparedStatement) throws SQLException
        {
            preparedStatement.setInt(1, getId());
        }

        /**
         * Gets the id.
         *
         * @return the id
         */
        public int getId()
        {
            return id;
        }

        /**
         * Sets the id.
         *
         * @param id2 the new id
         */
        public void setId(int id2)
        {
            id = id2;
        }
    }

    
    /**
     * Find by sub unit id.
     * 
     * @param subUnitid the sub unit id
     */
    public void findBySubUnitId(int subUnitid)
    {
        // Each find method replaces the previous where clause and binder, so filters never
        // combine.
        setWhereClause(" WHERE SUBUNITID = ? ");

        BindByParameterOne fbnSetter = new BindByParameterOne();
        fbnSetter.setId(subUnitid);
        setBindWhere(fbnSetter);
    }
    
    /**
     * Find by adapter id.
     *
     * @param adapterid the adapterid
     */
    public void findByAdapterId(int adapterid)
    {
        setWhereClause(" WHERE ADAPTERID = ? ");

        BindByParameterOne fbnSetter = new BindByParameterOne();
        fbnSetter.setId(adapterid);
        setBindWhere(fbnSetter);
    }
    
    /**
     * Find all sub unit CA.
     */
    public void findAllSubUnitCA()
    {
        // Adds only ordering; no where clause is set here, so every link row comes back sorted.
        setOrderClause(" Order By ADAPTERID, SUBUNITID ");
    }
}
