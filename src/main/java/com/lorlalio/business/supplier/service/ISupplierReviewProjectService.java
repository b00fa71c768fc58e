/*
 * Adds to the base service a list lookup of review projects that takes a bill type and a year
 * type, both as Integer codes.
 */
package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierReviewProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 供应商评审项目
 */
public interface ISupplierReviewProjectService extends IBaseService<SupplierReviewProjectEntity> {

    List<SupplierReviewProjectEntity> getSupplierReviewProjectList(Integer billType, Integer yearType);
}
