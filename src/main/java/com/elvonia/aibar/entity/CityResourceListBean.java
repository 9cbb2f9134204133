/*
 * Describes a three-level tree of code/name nodes: the root holds ChildrenBeanX nodes, and these
 * in turn hold leaf ChildrenBean nodes. All values are read-only through getters, and a level that
 * was never filled shows up as a null list.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CityResourceListBean {
    private List<ChildrenBeanX> children;
    private String code;
    private String name;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Middle level, with the same code/name pair as the root plus its own list of leaves.
     */
    public static class ChildrenBeanX {
        private String code;
        private String name;
        private List<ChildrenBean> children;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Leaf level; it has no children list, so the tree stops at this depth.
         */
        public static class ChildrenBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
