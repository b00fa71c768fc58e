-- 091_controller (ejc-jlprogress-web): bulk material and equipment applications, counted by the
-- "not made" warning.
CREATE TABLE IF NOT EXISTS ejc_jlprogress_material_purchase (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
