/*
 * Builds the JSON payload sent when an invoice is created. The outer object holds one LoginVO and
 * one DataModelVO, and the DataModelVO holds a list of FEntryVO lines. Callers fill each part
 * through its setters and attach it to the parent. Fastjson then reads the getters and writes each
 * field under its @JSONField name, in the order given by the enclosing @JSONType. Each of the four
 * classes also has value-based equals, hashCode and toString that walk its fields in declaration
 * order and call the same methods on nested objects, so comparing two requests compares every
 * login value and every invoice line.
 */
package com.lorlalio.business.taxnew.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.List;

/**
 * Request body for creating an invoice in Kingdee: a "login" block with the
 * connection credentials and a "dataModel" block with the invoice head and its
 * "FEntry" lines.
 */
@JSONType(orders = {"login","dataModel"})
public class KingdeeCreateInvoiceRequestVO {

    // Holds the credentials block. Nothing here keeps it non-null, and fastjson leaves null fields
    // out by default, so an unset login drops the key from the JSON.
    @JSONField(name ="login")
    private KingdeeCreateInvoiceRequestVO.LoginVO login;

    // Holds the invoice head and its lines. Set it before serializing, because nothing here
    // creates a default DataModelVO.
    @JSONField(name ="dataModel")
    private KingdeeCreateInvoiceRequestVO.DataModelVO dataModel;

    // Returns the stored LoginVO itself, not a copy, so edits made through the result change this
    // request.
    public KingdeeCreateInvoiceRequestVO.LoginVO getLogin() {
        return this.login;
    }

    public KingdeeCreateInvoiceRequestVO.DataModelVO getDataModel() {
        return this.dataModel;
    }

    // Accepts null without complaint; equals, hashCode and toString all handle a null login.
    public void setLogin(final KingdeeCreateInvoiceRequestVO.LoginVO login) {
        this.login = login;
    }

    public void setDataModel(final KingdeeCreateInvoiceRequestVO.DataModelVO dataModel) {
        this.dataModel = dataModel;
    }

    // Two requests are equal when both login and dataModel match, with null matching only null.
    // The nested comparisons run LoginVO.equals and DataModelVO.equals, so equality reaches down
    // to every invoice line.
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof KingdeeCreateInvoiceRequestVO)) {
            return false;
        } else {
            KingdeeCreateInvoiceRequestVO other = (KingdeeCreateInvoiceRequestVO)o;
            // Asking the other object's canEqual, not just using instanceof, lets a subclass that
            // overrides canEqual refuse equality with a plain instance, which keeps equals
            // symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$login = this.getLogin();
                Object other$login = other.getLogin();
                // Null-safe comparison: a null login equals only another null login, and equals on
                // a non-null value returns false for a null argument.
                if (this$login == null) {
                    if (other$login != null) {
                        return false;
                    }
                } else if (!this$login.equals(other$login)) {
                    return false;
                }

                Object this$dataModel = this.getDataModel();
                Object other$dataModel = other.getDataModel();
                if (this$dataModel == null) {
                    if (other$dataModel != null) {
                        return false;
                    }
                } else if (!this$dataModel.equals(other$dataModel)) {
                    return false;
                }

                return true;
            }
        }
    }

    // Override this in any subclass that adds fields, so that it returns true only for that
    // subclass; equals calls this hook from both sides.
    protected boolean canEqual(final Object other) {
        return other instanceof KingdeeCreateInvoiceRequestVO;
    }

    // Mixes each field's hash into an accumulator with multiplier 59, using 43 for null, so
    // objects that are equal under equals get the same hash. Example with both fields null:
    // 1*59+43 = 102, then 102*59+43 = 6061. Large values overflow int and wrap around, which only
    // changes the hash value.
    public int hashCode() {
        int prime = 59;
        int result = 1;
        Object $login = this.getLogin();
        result = result * 59 + ($login == null ? 43 : $login.hashCode());
        Object $dataModel = this.getDataModel();
        result = result * 59 + ($dataModel == null ? 43 : $dataModel.hashCode());
        return result;
    }

    // Embeds the nested objects through their own toString, so the output shows every login value
    // and every invoice line; a null part prints as null.
    public String toString() {
        return "KingdeeCreateInvoiceRequestVO(login=" + this.getLogin() + ", dataModel=" + this.getDataModel() + ")";
    }

    // One invoice line inside dataModel.FEntry. Its equals and hashCode decide whether two lines,
    // and so two line lists, count as the same.
    @JSONType(orders = {"FEntryId","FQTY","FHSDJ","FSL"})
    public static class FEntryVO {
        // Every line value is a String, so the caller must format any number before setting it;
        // nothing here parses or validates the values.
        @JSONField(name = "FEntryId")
        private String FEntryId;

        @JSONField(name = "FQTY")
        private String FQTY;

        @JSONField(name = "FHSDJ")
        private String FHSDJ;

        @JSONField(name = "FSL")
        private String FSL;

        @JSONField(name = "FXGMXID")
        private String FXGMXID;

        public String getFEntryId() {
            return this.FEntryId;
        }

        public String getFQTY() {
            return this.FQTY;
        }

        public String getFHSDJ() {
            return this.FHSDJ;
        }

        public String getFSL() {
            return this.FSL;
        }

        public String getFXGMXID() {
            return this.FXGMXID;
        }

        public void setFEntryId(final String FEntryId) {
            this.FEntryId = FEntryId;
        }

        public void setFQTY(final String FQTY) {
            this.FQTY = FQTY;
        }

        public void setFHSDJ(final String FHSDJ) {
            this.FHSDJ = FHSDJ;
        }

        public void setFSL(final String FSL) {
            this.FSL = FSL;
        }

        public void setFXGMXID(final String FXGMXID) {
            this.FXGMXID = FXGMXID;
        }

        // Compares all five fields in declaration order and stops at the first mismatch; a null
        // field matches only null.
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof KingdeeCreateInvoiceRequestVO.FEntryVO)) {
                return false;
            } else {
                KingdeeCreateInvoiceRequestVO.FEntryVO other = (KingdeeCreateInvoiceRequestVO.FEntryVO)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    // The labeled block is another form of the null-safe check. Break leaves the
                    // block when the values match (both null, or equal); otherwise control falls
                    // through to return false.
                    label71: {
                        Object this$FEntryId = this.getFEntryId();
                        Object other$FEntryId = other.getFEntryId();
                        if (this$FEntryId == null) {
                            if (other$FEntryId == null) {
                                break label71;
                            }
                        } else if (this$FEntryId.equals(other$FEntryId)) {
                            break label71;
                        }

                        return false;
                    }

                    label64: {
                        Object this$FQTY = this.getFQTY();
                        Object other$FQTY = other.getFQTY();
                        if (this$FQTY == null) {
                            if (other$FQTY == null) {
                                break label64;
                            }
                        } else if (this$FQTY.equals(other$FQTY)) {
                            break label64;
                        }

                        return false;
                    }

                    // Same rule as the labeled blocks, written as a plain if chain: return false
                    // on a mismatch, otherwise go on to the next field.
                    Object this$FHSDJ = this.getFHSDJ();
                    Object other$FHSDJ = other.getFHSDJ();
                    if (this$FHSDJ == null) {
                        if (other$FHSDJ != null) {
                            return false;
                        }
                    } else if (!this$FHSDJ.equals(other$FHSDJ)) {
                        return false;
                    }

                    label50: {
                        Object this$FSL = this.getFSL();
                        Object other$FSL = other.getFSL();
                        if (this$FSL == null) {
                            if (other$FSL == null) {
                                break label50;
                            }
                        } else if (this$FSL.equals(other$FSL)) {
                            break label50;
                        }

                        return false;
                    }

                    // This is the last field compared; reaching return true means all five fields
                    // matched.
                    Object this$FXGMXID = this.getFXGMXID();
                    Object other$FXGMXID = other.getFXGMXID();
                    if (this$FXGMXID == null) {
                        if (other$FXGMXID != null) {
                            return false;
                        }
                    } else if (!this$FXGMXID.equals(other$FXGMXID)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        // Hook called by equals from both sides; a subclass that adds fields should override it so
        // that equals stays symmetric.
        protected boolean canEqual(final Object other) {
            return other instanceof KingdeeCreateInvoiceRequestVO.FEntryVO;
        }

        // Folds the five fields in the same order that equals checks them, with 43 standing in for
        // null. With every field null the accumulator goes 1, 102, 6061, 357642, 21100921,
        // 1244954382. With real strings the products overflow and wrap, which only changes the
        // hash value.
        public int hashCode() {
            int prime = 59;
            int result = 1;
            Object $FEntryId = this.getFEntryId();
            result = result * 59 + ($FEntryId == null ? 43 : $FEntryId.hashCode());
            Object $FQTY = this.getFQTY();
            result = result * 59 + ($FQTY == null ? 43 : $FQTY.hashCode());
            Object $FHSDJ = this.getFHSDJ();
            result = result * 59 + ($FHSDJ == null ? 43 : $FHSDJ.hashCode());
            Object $FSL = this.getFSL();
            result = result * 59 + ($FSL == null ? 43 : $FSL.hashCode());
            Object $FXGMXID = this.getFXGMXID();
            result = result * 59 + ($FXGMXID == null ? 43 : $FXGMXID.hashCode());
            return result;
        }

        // Lists every field, nulls included. This is the text shown for each line when DataModelVO
        // or the whole request is printed.
        public String toString() {
            return "KingdeeCreateInvoiceRequestVO.FEntryVO(FEntryId=" + this.getFEntryId() + ", FQTY=" + this.getFQTY() + ", FHSDJ=" + this.getFHSDJ() + ", FSL=" + this.getFSL() + ", FXGMXID=" + this.getFXGMXID() + ")";
        }
    }

    // Invoice head: six scalar values plus FEntry, the list of lines, which the key order places
    // last in the serialized object.
    @JSONType(orders = {"FID","FFPRQ","FKPLX","FWJL","FXGID","FXGBM","FEntry"})
    public static class DataModelVO {
        @JSONField(name = "FID")
        private String FID;

        @JSONField(name = "FFPRQ")
        private String FFPRQ;

        @JSONField(name = "FKPLX")
        private String FKPLX;

        @JSONField(name = "FWJL")
        private String FWJL;

        @JSONField(name = "FXGID")
        private String FXGID;

        @JSONField(name = "FXGBM")
        private String FXGBM;

        // The setter stores the caller's list itself. Adding or changing lines in that list later
        // therefore also changes this object's JSON, equality and hash.
        @JSONField(name = "FEntry")
        private List<KingdeeCreateInvoiceRequestVO.FEntryVO> FEntry;

        public String getFID() {
            return this.FID;
        }

        public String getFFPRQ() {
            return this.FFPRQ;
        }

        public String getFKPLX() {
            return this.FKPLX;
        }

        public String getFWJL() {
            return this.FWJL;
        }

        public String getFXGID() {
            return this.FXGID;
        }

        public String getFXGBM() {
            return this.FXGBM;
        }

        public List<KingdeeCreateInvoiceRequestVO.FEntryVO> getFEntry() {
            return this.FEntry;
        }

        public void setFID(final String FID) {
            this.FID = FID;
        }

        public void setFFPRQ(final String FFPRQ) {
            this.FFPRQ = FFPRQ;
        }

        public void setFKPLX(final String FKPLX) {
            this.FKPLX = FKPLX;
        }

        public void setFWJL(final String FWJL) {
            this.FWJL = FWJL;
        }

        public void setFXGID(final String FXGID) {
            this.FXGID = FXGID;
        }

        public void setFXGBM(final String FXGBM) {
            this.FXGBM = FXGBM;
        }

        public void setFEntry(final List<KingdeeCreateInvoiceRequestVO.FEntryVO> FEntry) {
            this.FEntry = FEntry;
        }

        // Compares the six strings and then the line lists; a null field matches only null, and
        // the first mismatch returns false.
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof KingdeeCreateInvoiceRequestVO.DataModelVO)) {
                return false;
            } else {
                KingdeeCreateInvoiceRequestVO.DataModelVO other = (KingdeeCreateInvoiceRequestVO.DataModelVO)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$FID = this.getFID();
                    Object other$FID = other.getFID();
                    if (this$FID == null) {
                        if (other$FID != null) {
                            return false;
                        }
                    } else if (!this$FID.equals(other$FID)) {
                        return false;
                    }

                    // Labeled block: break on a match, fall through to return false on a mismatch.
                    label77: {
                        Object this$FFPRQ = this.getFFPRQ();
                        Object other$FFPRQ = other.getFFPRQ();
                        if (this$FFPRQ == null) {
                            if (other$FFPRQ == null) {
                                break label77;
                            }
                        } else if (this$FFPRQ.equals(other$FFPRQ)) {
                            break label77;
                        }

                        return false;
                    }

                    Object this$FKPLX = this.getFKPLX();
                    Object other$FKPLX = other.getFKPLX();
                    if (this$FKPLX == null) {
                        if (other$FKPLX != null) {
                            return false;
                        }
                    } else if (!this$FKPLX.equals(other$FKPLX)) {
                        return false;
                    }

                    Object this$FWJL = this.getFWJL();
                    Object other$FWJL = other.getFWJL();
                    if (this$FWJL == null) {
                        if (other$FWJL != null) {
                            return false;
                        }
                    } else if (!this$FWJL.equals(other$FWJL)) {
                        return false;
                    }

                    Object this$FXGID = this.getFXGID();
                    Object other$FXGID = other.getFXGID();
                    if (this$FXGID == null) {
                        if (other$FXGID != null) {
                            return false;
                        }
                    } else if (!this$FXGID.equals(other$FXGID)) {
                        return false;
                    }

                    label56: {
                        Object this$FXGBM = this.getFXGBM();
                        Object other$FXGBM = other.getFXGBM();
                        if (this$FXGBM == null) {
                            if (other$FXGBM == null) {
                                break label56;
                            }
                        } else if (this$FXGBM.equals(other$FXGBM)) {
                            break label56;
                        }

                        return false;
                    }

                    // List.equals compares the sizes and then each pair of elements in order
                    // through FEntryVO.equals, so the same lines in a different order make two
                    // heads unequal.
                    Object this$FEntry = this.getFEntry();
                    Object other$FEntry = other.getFEntry();
                    if (this$FEntry == null) {
                        if (other$FEntry != null) {
                            return false;
                        }
                    } else if (!this$FEntry.equals(other$FEntry)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(final Object other) {
            return other instanceof KingdeeCreateInvoiceRequestVO.DataModelVO;
        }

        // Folds the seven fields in the same order as equals, using 43 for null. FEntry
        // contributes List.hashCode, which is built from each FEntryVO.hashCode, so editing a line
        // after this object goes into a hash-based collection changes its hash.
        public int hashCode() {
            int prime = 59;
            int result = 1;
            Object $FID = this.getFID();
            result = result * 59 + ($FID == null ? 43 : $FID.hashCode());
            Object $FFPRQ = this.getFFPRQ();
            result = result * 59 + ($FFPRQ == null ? 43 : $FFPRQ.hashCode());
            Object $FKPLX = this.getFKPLX();
            result = result * 59 + ($FKPLX == null ? 43 : $FKPLX.hashCode());
            Object $FWJL = this.getFWJL();
            result = result * 59 + ($FWJL == null ? 43 : $FWJL.hashCode());
            Object $FXGID = this.getFXGID();
            result = result * 59 + ($FXGID == null ? 43 : $FXGID.hashCode());
            Object $FXGBM = this.getFXGBM();
            result = result * 59 + ($FXGBM == null ? 43 : $FXGBM.hashCode());
            Object $FEntry = this.getFEntry();
            result = result * 59 + ($FEntry == null ? 43 : $FEntry.hashCode());
            return result;
        }

        // FEntry prints through List.toString, which calls FEntryVO.toString for each line, so a
        // long invoice produces a long string.
        public String toString() {
            return "KingdeeCreateInvoiceRequestVO.DataModelVO(FID=" + this.getFID() + ", FFPRQ=" + this.getFFPRQ() + ", FKPLX=" + this.getFKPLX() + ", FWJL=" + this.getFWJL() + ", FXGID=" + this.getFXGID() + ", FXGBM=" + this.getFXGBM() + ", FEntry=" + this.getFEntry() + ")";
        }
    }

    // Connection credentials sent as the login block. All four values are plain Strings, with no
    // validation or defaults.
    @JSONType(orders = {"DBid","UserName","AppId","AppSecret"})
    public static class LoginVO {
        @JSONField(name = "DBid")
        private String DBid;

        @JSONField(name = "UserName")
        private String UserName;

        @JSONField(name = "AppId")
        private String AppId;

        @JSONField(name = "AppSecret")
        private String AppSecret;

        public String getDBid() {
            return this.DBid;
        }

        public String getUserName() {
            return this.UserName;
        }

        public String getAppId() {
            return this.AppId;
        }

        public String getAppSecret() {
            return this.AppSecret;
        }

        // No null or blank check: whatever is set here is sent as-is, and a null value simply
        // leaves the field unset.
        public void setDBid(final String DBid) {
            this.DBid = DBid;
        }

        public void setUserName(final String UserName) {
            this.UserName = UserName;
        }

        public void setAppId(final String AppId) {
            this.AppId = AppId;
        }

        public void setAppSecret(final String AppSecret) {
            this.AppSecret = AppSecret;
        }

        // Compares the four credential strings in order, with null matching only null, and returns
        // false at the first difference.
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof KingdeeCreateInvoiceRequestVO.LoginVO)) {
                return false;
            } else {
                KingdeeCreateInvoiceRequestVO.LoginVO other = (KingdeeCreateInvoiceRequestVO.LoginVO)o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$DBid = this.getDBid();
                    Object other$DBid = other.getDBid();
                    if (this$DBid == null) {
                        if (other$DBid != null) {
                            return false;
                        }
                    } else if (!this$DBid.equals(other$DBid)) {
                        return false;
                    }

                    // Labeled form of the same null-safe check: break when the values are equal,
                    // otherwise fall through to return false.
                    label62: {
                        Object this$UserName = this.getUserName();
                        Object other$UserName = other.getUserName();
                        if (this$UserName == null) {
                            if (other$UserName == null) {
                                break label62;
                            }
                        } else if (this$UserName.equals(other$UserName)) {
                            break label62;
                        }

                        return false;
                    }

                    Object this$AppId = this.getAppId();
                    Object other$AppId = other.getAppId();
                    if (this$AppId == null) {
                        if (other$AppId != null) {
                            return false;
                        }
                    } else if (!this$AppId.equals(other$AppId)) {
                        return false;
                    }

                    Object this$AppSecret = this.getAppSecret();
                    Object other$AppSecret = other.getAppSecret();
                    if (this$AppSecret == null) {
                        if (other$AppSecret != null) {
                            return false;
                        }
                    } else if (!this$AppSecret.equals(other$AppSecret)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(final Object other) {
            return other instanceof KingdeeCreateInvoiceRequestVO.LoginVO;
        }

        // Same fold as in the other classes. With all four fields null it gives 1, 102, 6061,
        // 357642, 21100921.
        public int hashCode() {
            int prime = 59;
            int result = 1;
            Object $DBid = this.getDBid();
            result = result * 59 + ($DBid == null ? 43 : $DBid.hashCode());
            Object $UserName = this.getUserName();
            result = result * 59 + ($UserName == null ? 43 : $UserName.hashCode());
            Object $AppId = this.getAppId();
            result = result * 59 + ($AppId == null ? 43 : $AppId.hashCode());
            Object $AppSecret = this.getAppSecret();
            result = result * 59 + ($AppSecret == null ? 43 : $AppSecret.hashCode());
            return result;
        }

        // Prints every field exactly as stored, with null shown as null.
        public String toString() {
            return "KingdeeCreateInvoiceRequestVO.LoginVO(DBid=" + this.getDBid() + ", UserName=" + this.getUserName() + ", AppId=" + this.getAppId() + ", AppSecret=" + this.getAppSecret() + ")";
        }
    }
}
