package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * The Class SubUnitCADeleteCommand.
 */
public class SubUnitCADeleteCommand extends DBUpdateCommand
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
     * The Class BindByParameterOne.
     */
    private class BindByParameterOne implements DBCommand.BindWhereParameters
    {
        
        /** The id1. */
        private int id1;
        
        /** The id2. */
        private int id2;

        /* (non-Javadoc)
         * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(java.sql.CallableStatement)
         */
        public void setWhereParameters(CallableStatement preparedStatement) throws SQLException
        {
            // Indexes follow the where clause text, ADAPTERID first and SUBUNITID second.
            preparedStatement.setInt(1, getId1());
            preparedStatement.setInt(2, getId2());
        }

        /**
         * Gets the id1.
         *
         * @return the id1
         */
        public int getId1()
        {
            return id1;
        }

        /**
         * Sets the id1.
         *
         * @param id the new id1
         */
        public void setId1(int id)
        {
            this.id1 = id;
        }

        /**
         * Gets the id2.
         *
         * @return the id2
         */
        public int getId2()
        {
            return id2;
        }

        /**
         * Sets the id2.
         *
         * @param id the new id2
         */
        public void setId2(int id)
        {
            this.id2 = id;
        }
    }

    /**
     * Instantiates a new sub unit ca delete command.
     */
    public SubUnitCADeleteCommand()
    {
        super();
        // The statement has no WHERE part of its own; one of the setBy methods adds the filter and
        // its binder.
        statementString = "DELETE FROM MM.SUBUNIT_CA ";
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
     * Sets the by sub unit id.
     *
     * @param subUnitID the new by sub unit id
     */
    public void setBySubUnitId(int subUnitID)
    {
        // Each setter replaces the where clause and binder, so only the last filter chosen
        // applies.
        setWhereClause(" WHERE SUBUNITID = ? ");

        BindByParameterTwo paramTwoSetter = new BindByParameterTwo();
        paramTwoSetter.setId(subUnitID);
        setBindWhere(paramTwoSetter);
    }

    /**
     * Sets the by adapter id.
     *
     * @param adapterID the new by adapter id
     */
    public void setByAdapterId(int adapterID)
    {
        setWhereClause(" WHERE ADAPTERID = ? ");
        
        BindByParameterTwo paramTwoSetter = new BindByParameterTwo();
        paramTwoSetter.setId(adapterID);
        setBindWhere(paramTwoSetter);
    }

    /**
     * Sets the by subunit and adapter id.
     *
     * @param subUnitID the sub unit id
     * @param adapterID the adapter id
     */
    public void setBySubunitAndAdapterId(int subUnitID, int adapterID)
    {
        // The placeholder order is adapter then sub unit, the reverse of this method's parameter
        // order.
        setWhereClause(" WHERE ADAPTERID = ? AND SUBUNITID = ? ");

        BindByParameterOne params = new BindByParameterOne();
        // The adapter id goes to id1, bound at index 1, and the sub unit id to id2 at index 2, to
        // match the where clause.
        params.setId1(adapterID);
        params.setId2(subUnitID);
        setBindWhere(params);
    }
	/**
     * Sets the delete all sub units.
     */
    public void setDeleteAllSubUnits()
    {
    }
}
