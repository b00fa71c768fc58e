/*
 * Standalone main program that prints a small string list serialized with fastjson, once typed as
 * List and once as Object, then parses a JSON query text into QueryParam and prints its params.
 */
package com.lorlalio.business.market.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.ArrayList;
import java.util.List;

public class Test {
    public static void main(String[] args){
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        System.out.println(JSONObject.toJSON(list).toString());

        // Serializing through an Object reference goes by the runtime type, so this prints the
        // same array as above.
        Object o = list;
        System.out.println(JSONObject.toJSON(o).toString());

        // Query text whose params hold an "in" filter over two ids, with an empty orderMap and a
        // pageSize of 10.
        String test = "{\n" +
                "\t\"params\": {\n" +
                "\t\t\"infoSource\": {\n" +
                "\t\t\t\"type\": \"in\",\n" +
                "\t\t\t\"value\": [\"1260461675638747138\", \"1260461743582277633\"]\n" +
                "\t\t}\n" +
                "\t},\n" +
                "\t\"orderMap\": {},\n" +
                "\t\"pageSize\": 10\n" +
                "}";
        QueryParam queryParam = JSONObject.parseObject(test, QueryParam.class);
        System.out.println(queryParam.getParams());

    }
}
