/*
 * Builds filter trees of ComplexParam nodes for the framework's query layer. Each public method
 * creates a root whose logic is "and" and adds two or three child nodes, each with logic "or" and
 * exactly one field-to-Parameter entry in its params map. The methods differ only in which field
 * names and conditions go into each child. Callers can pass either ready Parameters or raw values,
 * which are wrapped in "eq" Parameters. Nothing is stored between calls, so every call returns a
 * new, independent tree.
 */
package com.lorlalio.business.zdsmaterial.util;

import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;

public class ParamUtil {

    /**
     * Both children use the same property key, one per child node, so both Parameters can sit
     * under one key without overwriting each other in a single map.
     */
    public static ComplexParam getOrParam(String property, Parameter parameter1, Parameter parameter2) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");

        ComplexParam complex1 = new ComplexParam();
        complex1.setLogic("or");
        // Writes straight into the map returned by getParams and, below, into the list from
        // getComplexParams.
        complex1.getParams().put(property, parameter1);
        complexParam.getComplexParams().add(complex1);

        ComplexParam complex2 = new ComplexParam();
        complex2.setLogic("or");
        complex2.getParams().put(property, parameter2);
        complexParam.getComplexParams().add(complex2);

        return complexParam;
    }

    /**
     * Same shape as the Parameter overload, but each raw value is wrapped as an "eq" condition,
     * e.g. ("status", 1, 2) gives children status eq 1 and status eq 2.
     */
    public static ComplexParam getOrParam(String field, Object value1, Object value2) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");

        ComplexParam complex1 = new ComplexParam();
        complex1.setLogic("or");
        Parameter parameter1 = new Parameter("eq", value1);
        complex1.getParams().put(field, parameter1);
        complexParam.getComplexParams().add(complex1);

        ComplexParam complex2 = new ComplexParam();
        complex2.setLogic("or");
        Parameter parameter2 = new Parameter("eq", value2);
        complex2.getParams().put(field, parameter2);
        complexParam.getComplexParams().add(complex2);

        return complexParam;
    }

    /**
     * Pairs field1 with value1 and field2 with value2, each as an "eq" condition in its own child,
     * in that order.
     */
    public static ComplexParam getOrParam(String field1, String field2, Object value1, Object value2) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");

        ComplexParam complex1 = new ComplexParam();
        complex1.setLogic("or");
        Parameter parameter1 = new Parameter("eq", value1);
        complex1.getParams().put(field1, parameter1);
        complexParam.getComplexParams().add(complex1);

        ComplexParam complex2 = new ComplexParam();
        complex2.setLogic("or");
        Parameter parameter2 = new Parameter("eq", value2);
        complex2.getParams().put(field2, parameter2);
        complexParam.getComplexParams().add(complex2);

        return complexParam;
    }

    /**
     * Like the raw-value overload above, but the caller supplies each operator, so field1 gets
     * parameter1 and field2 gets parameter2 unchanged.
     */
    public static ComplexParam getOrParam(String field1, String field2, Parameter parameter1, Parameter parameter2) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");

        ComplexParam complex1 = new ComplexParam();
        complex1.setLogic("or");
        complex1.getParams().put(field1, parameter1);
        complexParam.getComplexParams().add(complex1);

        ComplexParam complex2 = new ComplexParam();
        complex2.setLogic("or");
        complex2.getParams().put(field2, parameter2);
        complexParam.getComplexParams().add(complex2);

        return complexParam;
    }

    /**
     * The one Parameter instance is placed under three different fields, one per child, so all
     * three children refer to the same object.
     */
    public static  ComplexParam getOrParam(String field1,String field2,String field3,Parameter parameter){
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");

        ComplexParam complex1 = new ComplexParam();
        complex1.setLogic("or");
        complex1.getParams().put(field1, parameter);
        complexParam.getComplexParams().add(complex1);

        ComplexParam complex2 = new ComplexParam();
        complex2.setLogic("or");
        complex2.getParams().put(field2, parameter);
        complexParam.getComplexParams().add(complex2);

        // The third child is what makes this overload produce three children instead of two.
        ComplexParam complex3 = new ComplexParam();
        complex3.setLogic("or");
        complex3.getParams().put(field3, parameter);
        complexParam.getComplexParams().add(complex3);

        return complexParam;
    }

}
