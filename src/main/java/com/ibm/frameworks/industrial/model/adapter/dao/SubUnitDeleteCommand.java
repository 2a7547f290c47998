package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * The Class SubUnitDeleteCommand.
 */
public class SubUnitDeleteCommand extends DBUpdateCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288072L;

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

    /**
     * The Class BindByParameterOne.
     */
    private class BindByParameterOne implements DBCommand.BindWhereParameters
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
         * @param name2 the new name
         */
        public void setName(String name2)
        {
            name = name2;
        }
    }
    
    /**
     * The Class BindByParameterTwo.
     */
    private class BindByParameterTwo implements DBCommand.BindWhereParameters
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
     * Instantiates a new sub unit delete command.
     */
    public SubUnitDeleteCommand()
    {
        super();
        // The statement has no WHERE part of its own; setSubUnitByName or setSubUnitById
        // adds the filter and its binder.
        statementString = "DELETE FROM MM.SUBUNIT ";
    }

    /**
     * Execute the command.
     *
     * @throws CommandException the command exception
     * @throws CommandException is thrown when the command logic encounter problems in executing its job - no matter what the reason is.
     */
    @Override
    public void execute() throws CommandException
    {
        // Runs the DELETE as an update, with whatever where clause and binder were set beforehand.
        executeUpdate();
    }

    /**
     * Sets the sub unit to delete by name.
     * @param name the sub unit name
     */
    public void setSubUnitByName(String name)
    {
        setWhereClause(" WHERE NAME = ? ");

        BindByParameterOne paramOneSetter = new BindByParameterOne();
        paramOneSetter.setName(name);
        setBindWhere(paramOneSetter);
    }
   
    /**
     * Sets the sub unit id.
     *
     * @param subUnitID the new sub unit id
     */
    public void setSubUnitById(int subUnitID)
    {
        // Replaces any name filter set earlier, so only the last setter called applies.
        setWhereClause(" WHERE SUBUNITID = ? ");

        BindByParameterTwo paramSetter = new BindByParameterTwo();
        paramSetter.setId(subUnitID);
        setBindWhere(paramSetter);
    }
  
	/**
     * Sets the delete all sub units.
     */
    public void setDeleteAllSubUnits()
    {
    }
}
