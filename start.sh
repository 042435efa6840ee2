#!/bin/bash
# Starts the app as a user would: the list server stand-in (stubs/servidor served on this machine,
# at the port of R.string.principal), then the app in Robolectric from its launcher activity.
cd "$(dirname "$0")"
python3 -m http.server 8089 --bind 127.0.0.1 --directory stubs/servidor >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=Arranque
