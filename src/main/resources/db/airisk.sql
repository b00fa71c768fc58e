-- Tables of the airisk module of 034_business (ejc-probid-web).

-- 评审风险结果
CREATE TABLE IF NOT EXISTS ejc_bid_riskresult (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    audit_content_id BIGINT,
    audit_content_detail_id BIGINT,
    risk_type VARCHAR(255),
    risk_level VARCHAR(255),
    modify_suggestion VARCHAR(2000),
    modify_reason VARCHAR(2000),
    sequence INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
