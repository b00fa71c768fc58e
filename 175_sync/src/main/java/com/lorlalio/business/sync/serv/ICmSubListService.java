/*
 * Declares sub-list service operations beyond inherited CRUD: syncing an OddVO into a string
 * response and setting the NC flag for one integer id.
 */
package com.lorlalio.business.sync.serv;

import com.lorlalio.business.sync.bean.CmSubList;
import com.lorlalio.business.sync.vo.OddVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICmSubListService extends IBaseService<CmSubList> {
    CommonResponse<String> syncOdd(OddVO oddVO);

    void updateNcFlag(Integer id);
}
