-- Tables of ejc-prosub-web (part 013): material applies.

CREATE TABLE IF NOT EXISTS ejc_prosub_material_apply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prosub_material_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
