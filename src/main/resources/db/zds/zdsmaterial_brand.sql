CREATE TABLE IF NOT EXISTS ejc_material_brand (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    brand_name VARCHAR(255),
    source_id VARCHAR(64),
    enabled INT,
    sequence INT,
    memo VARCHAR(512),
    label VARCHAR(255),
    relation_enabled INT,
    push_erp_flag VARCHAR(8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
