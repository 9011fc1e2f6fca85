#!/usr/bin/env bash
# Starts the shop API server on a loopback port, builds and runs the tests against it.
set -u
cd "$(dirname "$0")/.."
port=${API_PORT:-8765}
python3 stubs/api/server.py "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B test -Dapi.base="http://127.0.0.1:$port/" "$@"
