/*
 * Request parameters for the news view queries. page and both count methods read pkNews as the
 * news id. page also reads text as its search input. The class only carries values.
 */
package com.lorlalio.business.zdssupbusiness.news.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class NewsRequest extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String pkSupplier;

    private String pkAccount;

    /**
     * Matched exactly against pk_news in page and passed as the only argument to both count
     * queries.
     */
    private String pkNews;

    /**
     * Search text matched loosely against supplier name and account name in page.
     */
    private String text;

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getPkAccount() {
        return pkAccount;
    }

    public void setPkAccount(String pkAccount) {
        this.pkAccount = pkAccount;
    }

    public String getPkNews() {
        return pkNews;
    }

    public void setPkNews(String pkNews) {
        this.pkNews = pkNews;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
