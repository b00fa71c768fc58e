/*
 * Contract that ProManageApi calls to fetch the ProManageVO list for its endpoint.
 */
package com.lorlalio.business.dataexchange.service;

import com.lorlalio.business.dataexchange.vo.ProManageVO;

import java.util.List;

public interface IProManageService {

     List<ProManageVO> queryProManageInfo();
}
