-- Tables of the suppliers' business service (ejc-supbusiness-web).

-- 称重流转码记录：送货单（deliveryId）的过磅流转码与其生成、失效时间
CREATE TABLE IF NOT EXISTS ejc_wzxt_weighkey_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    delivery_id BIGINT,
    project_id BIGINT,
    supplier_id BIGINT,
    weighkey_creator BIGINT,
    weighkey_create_date DATETIME,
    weighkey_unused_date DATETIME,
    weighkey VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
