package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.model.adapter.ServerAdapter;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class ServerAdapterListCommand.
 */
public class ServerAdapterListCommand extends DBListQueryCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288070L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";
    
    /** The server adapters read from the database. */
    private Collection<ServerAdapter> adapters = null;

    /** The base query. */
    private static String tempQuery = "SELECT NAME, ENDPOINT, TYPE, ADAPTERID FROM MM.SERVERADAPTERS  ";

    /**
     * Instantiates a new server adapter list command.
     */
    public ServerAdapterListCommand()
    {
        super();
        // The base query selects all four columns that extractRow reads by name; dropping one
        // makes extractRow fail for that column.
        setStatement(tempQuery);
        // Rows are read once in order into a list, so a forward-only cursor is enough.
        setCursorType(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Gets the result as collection.
     *
     * @return the server adapters read
     */
    @Override
    public Collection getResultAsCollection() throws CommandException
    {
        // Holds null until initTarget has run, and holds only the rows of the latest run
        // afterwards.
        return adapters;
    }

    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.dao.DBListQueryCommand#initTarget()
     */
    public void initTarget() throws CommandException
    {
        // A fresh list per run keeps results of an earlier run from mixing into the next one.
        adapters = new ArrayList<ServerAdapter>();
    }

    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.dao.DBListQueryCommand#extractRow(java.sql.ResultSet)
     */
    public void extractRow(ResultSet resultSet) throws CommandException, SQLException
    {
    	ServerAdapter anAdapter = new ServerAdapter();
        anAdapter.setName(resultSet.getString("NAME"));
        anAdapter.setEndpoint(resultSet.getString("ENDPOINT"));
        anAdapter.setType(resultSet.getString("TYPE"));
        // ADAPTERID is read as an int, so a NULL in that column arrives as 0.
        anAdapter.setId(resultSet.getInt("ADAPTERID"));
        adapters.add(anAdapter);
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
         * @param id1 the new id
         */
        public void setId(int id1)
        {
            id = id1;
        }
    }

    /**
     * The Class BindByParameterTwo.
     */
    private class BindByParameterTwo implements DBCommand.BindWhereParameters
    {
        
        /** The name. */
        private String name;

        /* (non-Javadoc)
         * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(java.sql.CallableStatement)
         */
        public void setWhereParameters(CallableStatement preparedStatement) throws SQLException
        {
            preparedStatement.setString(1, getName());
        }

        /**
         * Gets the name.
         *
         * @return the name
         */
        public String getName()
        {
            return name;
        }

        /**
         * Sets the name.
         *
         * @param name1 the new name
         */
        public void setName(String name1)
        {
            name = name1;
        }
    }

    /**
     * Find by id.
     * 
     * @param id the adapter id
     */
    public void findById(int id)
    {
        // Each find method replaces the previous where clause and binder, so filters never
        // combine.
        setWhereClause(" WHERE ADAPTERID = ? ");

        BindByParameterOne paramSetter = new BindByParameterOne();
        paramSetter.setId(id);
        setBindWhere(paramSetter);
    }

    /**
     * Find by name.
     *
     * @param name2 the name2
     */
    public void findByName(String name2)
    {
        setWhereClause(" WHERE NAME = ? ");

        BindByParameterTwo fbnSetter = new BindByParameterTwo();
        fbnSetter.setName(name2);
        setBindWhere(fbnSetter);
    }
    
    /**
     * Find by endpoint.
     *
     * @param endpoint2 the endpoint2
     */
    public void findByEndpoint(String endpoint2)
    {
        // Endpoint and type filters reuse the string binder whose field is named name.
        setWhereClause(" WHERE ENDPOINT = ? ");

        BindByParameterTwo fbnSetter = new BindByParameterTwo();
        fbnSetter.setName(endpoint2);
        setBindWhere(fbnSetter);
    }

    /**
     * Find by type.
     *
     * @param type2 the type2
     */
    public void findByType(String type2)
    {
        setWhereClause(" WHERE TYPE = ? ");

        BindByParameterTwo fbnSetter = new BindByParameterTwo();
        fbnSetter.setName(type2);
        setBindWhere(fbnSetter);
    }

    /**
     * Find all adapters.
     */
    public void findAllAdapters()
    {
        // Adds only ordering; no where clause is set here, so all rows come back sorted by
        // endpoint, then name.
        setOrderClause(" Order By ENDPOINT, NAME ");
    }

    /**
     * Gets the copy write statement.
     *
     * @return the copy write statement
     */
    public static String getCopyWriteStmt()
    {
        return copyWriteStmt;
    }
}
