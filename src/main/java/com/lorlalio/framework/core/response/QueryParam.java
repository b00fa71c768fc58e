package com.lorlalio.framework.core.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list query as callers send it: conditions by field name, a search text matched with LIKE
 * against the fuzzy fields, the order by field name ("asc"/"desc") and the page. A page size
 * below zero asks for every row.
 */
public class QueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Parameter> params = new LinkedHashMap<>();
    private List<ComplexParam> complexParams = new ArrayList<>();
    private List<String> fuzzyFields = new ArrayList<>();
    private String searchText;
    private String searchObject;
    private LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
    private int pageIndex = 1;
    private int pageSize = -1;
    /** The bill type of the list asked for (viewSelf). */
    private String billTypeId;

    public Map<String, Parameter> getParams() {
        return params;
    }

    public void setParams(Map<String, Parameter> params) {
        this.params = params;
    }

    public List<ComplexParam> getComplexParams() {
        return complexParams;
    }

    public void setComplexParams(List<ComplexParam> complexParams) {
        this.complexParams = complexParams;
    }

    public List<String> getFuzzyFields() {
        return fuzzyFields;
    }

    public void setFuzzyFields(List<String> fuzzyFields) {
        this.fuzzyFields = fuzzyFields;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchObject() {
        return searchObject;
    }

    public void setSearchObject(String searchObject) {
        this.searchObject = searchObject;
    }

    public LinkedHashMap<String, String> getOrderMap() {
        return orderMap;
    }

    public void setOrderMap(Map<String, String> orderMap) {
        this.orderMap = orderMap == null ? new LinkedHashMap<>() : new LinkedHashMap<>(orderMap);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * At most limit rows: the first page of that size.
     */
    public void setLimit(int limit) {
        this.pageIndex = 1;
        this.pageSize = limit;
    }

    public String getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}
