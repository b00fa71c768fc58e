/*
 * Builds a ComplexParam whose logic is "and" and which holds two child ComplexParams, each with
 * logic "or" and a single field condition. The overloads differ only in how the conditions are
 * given: as ready Parameters on one field, as two values on one field, or as one value each on two
 * fields. The second and third overloads build each condition as an "eq" Parameter.
 */
package com.lorlalio.business.zdssupplier.common.utils;

import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;

public class ParamUtil {

    /**
     * Both ready Parameters go under the same field key, each in its own child, so they do not
     * overwrite each other.
     */
    public static ComplexParam getOrParam(String field, Parameter param1, Parameter param2) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");
        ComplexParam param = new ComplexParam();
        param.setLogic("or");
        param.getParams().put(field, param1);
        complexParam.getComplexParams().add(param);
        param = new ComplexParam();
        param.setLogic("or");
        param.getParams().put(field, param2);
        complexParam.getComplexParams().add(param);
        return complexParam;
    }


    public static ComplexParam getOrParam(String field, Object param1Value, Object param2Value) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");
        ComplexParam param = new ComplexParam();
        param.setLogic("or");
        param.getParams().put(field, new Parameter("eq", param1Value));
        complexParam.getComplexParams().add(param);
        param = new ComplexParam();
        param.setLogic("or");
        param.getParams().put(field, new Parameter("eq", param2Value));
        complexParam.getComplexParams().add(param);
        return complexParam;
    }

    /**
     * Unlike the other overloads, field1 carries param1Value and field2 carries param2Value, one
     * in each child.
     */
    public static ComplexParam getOrParam(String field1, String field2, Object param1Value, Object param2Value) {
        ComplexParam complexParam = new ComplexParam();
        complexParam.setLogic("and");
        ComplexParam param = new ComplexParam();
        param.setLogic("or");
        param.getParams().put(field1, new Parameter("eq", param1Value));
        complexParam.getComplexParams().add(param);
        param = new ComplexParam();
        param.setLogic("or");
        param.getParams().put(field2, new Parameter("eq", param2Value));
        complexParam.getComplexParams().add(param);
        return complexParam;
    }
}
