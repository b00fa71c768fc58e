/*
 * Result holder that pairs one page of KbmVO records with a JSON object of category data; it only
 * stores and returns the two values and builds neither of them.
 */
package com.lorlalio.business.doc.vo;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class KbmEsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * A MyBatis-Plus page, so it carries the records together with the total, the page size and
     * the current page number.
     */
    private IPage<KbmVO> page;

    private JSONObject categoryData;

    public IPage<KbmVO> getPage() {
        return page;
    }

    public void setPage(IPage<KbmVO> page) {
        this.page = page;
    }

    public JSONObject getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(JSONObject categoryData) {
        this.categoryData = categoryData;
    }
}
