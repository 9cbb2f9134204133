#!/usr/bin/env bash
# The start command: runs the app from its launcher activity under Robolectric (StartRun) against
# the back-end stand-in. Starts server.py on a free port with a data folder (stubs/backend/data
# unless AIBAR_DATA names another), points the app's base-address setting (aibar.baseUrl) at it,
# and prints the requests the app makes and the screen it reaches.
# Usage: stubs/backend/start.sh [-Daibar.login=PHONE/PASSWORD] [more Maven options]
set -euo pipefail
top=$(cd "$(dirname "$0")/../.." && pwd)
data=${AIBAR_DATA:-$top/stubs/backend/data}
log=$(mktemp)
python3 -u "$top/stubs/backend/server.py" "$data" 0 > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
port=
for _ in $(seq 100); do
  port=$(sed -n 's/^port //p' "$log")
  [ -n "$port" ] && break
  sleep 0.1
done
[ -n "$port" ] || { cat "$log"; exit 1; }
cd "$top"
mvn -B -q -Dstyle.color=never test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false \
  "-Daibar.baseUrl=http://127.0.0.1:$port/" "$@" | grep -aE '(^|m)(start|screen|screenshot) |^  ' || true
echo "back end requests:"
sed -n '2,$p' "$log"
