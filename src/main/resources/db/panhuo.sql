-- Tables of the panhuo (idle asset) market (ejc-sdbjpanhuo-web): the goods synced by third
-- parties (status 0 on shelf, 1 in use, 2 idle) and the orders.

CREATE TABLE IF NOT EXISTS ejc_panhuo_goods (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_code VARCHAR(64),
    material_name VARCHAR(255),
    status INT,
    type INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    shelf_type VARCHAR(32),
    is_pack VARCHAR(8),
    price DECIMAL(24, 8),
    originalprice DECIMAL(24, 8),
    rotatable_nums DECIMAL(24, 8),
    discount DECIMAL(24, 8),
    shelf_mny DECIMAL(24, 8),
    system_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_panhuo_oeder (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
