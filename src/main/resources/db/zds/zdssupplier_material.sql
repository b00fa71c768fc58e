-- The material suppliers of the zds supplier service (ejc-zdssupplier-web, zdssupplier.material, zds.archive).

CREATE TABLE IF NOT EXISTS ejc_supplier_material_linker_entrust (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    supplier_id BIGINT,
    linker_id BIGINT,
    entrust_id BIGINT,
    entrust_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
