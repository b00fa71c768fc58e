/*
 * Spring service for AddsupSupplierEntity rows, registered as addsupSupplierService. All of its
 * persistence is inherited from BaseServiceImpl over AddsupSupplierMapper, and it declares no
 * methods of its own.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.AddsupSupplierEntity;
import com.lorlalio.business.zdstender.talk.mapper.AddsupSupplierMapper;
import com.lorlalio.business.zdstender.talk.service.IAddsupSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("addsupSupplierService")
public class AddsupSupplierServiceImpl extends BaseServiceImpl<AddsupSupplierMapper, AddsupSupplierEntity> implements IAddsupSupplierService {

}
